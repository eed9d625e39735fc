/*
 * Binds a BillsActivity screen to its layout with Butterknife. The constructor resolves thirty-one
 * views by id into the target's fields. It attaches nine click listeners that call the target's
 * handlers for the period and date pickers, the evolution graph, the payment code, adding a line
 * and going back. Each view with a listener is also kept in this binding. That lets unbind detach
 * the listeners after clearing the target's fields. The from, until and period date layouts and
 * the back button are wired for clicks only and have no field on the target.
 */
package ma.inwi.selfcaremobile.activity.bills;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.wang.avi.AVLoadingIndicatorView;

import de.hdodenhof.circleimageview.CircleImageView;

import ma.inwi.selfcaremobile.R;

public class BillsActivity_ViewBinding implements Unbinder {
    /**
     * Screen whose fields are filled. unbind sets this to null, so a repeated unbind is caught by
     * the null check there.
     */
    public BillsActivity target;

    /**
     * Views holding a click listener, nine in all, kept so unbind can detach them. backBtnView,
     * deLayoutView, jusquaLayoutView and selectionnerPeriodeLayoutView have no field on the
     * target, so these are the only references to them.
     */
    public View facturesSelectDateView;
    public View evolutionFacturesLayoutView;
    public View exitChoisirDateView;
    public View addNewLineView;
    public View billsPayementCodeView;
    public View backBtnView;
    public View deLayoutView;
    public View jusquaLayoutView;
    public View selectionnerPeriodeLayoutView;

    @UiThread
    public BillsActivity_ViewBinding(BillsActivity target) {
        // The decor view is the search root, so the content view must be set before this runs, or
        // the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public BillsActivity_ViewBinding(final BillsActivity target, View source) {
        this.target = target;
        View view;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewPager'", ViewPager.class);
        target.nonPayedBillsLayout = Utils.findRequiredViewAsType(source, R.id.non_payed_bills_layout, "field 'nonPayedBillsLayout'", RelativeLayout.class);
        target.nonPayedBillsTxt = Utils.findRequiredViewAsType(source, R.id.non_payed_bills_txt, "field 'nonPayedBillsTxt'", TextView.class);
        // The indicator lookups pass no class, so these two fields receive a plain View with no
        // cast.
        target.nonPayedBillsIndicator = Utils.findRequiredView(source, R.id.non_payed_bills_indicator, "field 'nonPayedBillsIndicator'");
        target.payedBillsLayout = Utils.findRequiredViewAsType(source, R.id.payed_bills_layout, "field 'payedBillsLayout'", RelativeLayout.class);
        target.payedBillsTxt = Utils.findRequiredViewAsType(source, R.id.payed_bills_txt, "field 'payedBillsTxt'", TextView.class);
        target.payedBillsIndicator = Utils.findRequiredView(source, R.id.payed_bills_indicator, "field 'payedBillsIndicator'");
        target.reminderImg = Utils.findRequiredViewAsType(source, R.id.reminder_img, "field 'reminderImg'", ImageView.class);
        target.facturesSwitchLayout = Utils.findRequiredViewAsType(source, R.id.factures_rappel_echance_layout, "field 'facturesSwitchLayout'", RelativeLayout.class);

        // A view that is both stored and clickable is found once, cast into the target field, and
        // kept in the binding. The same instance then serves the field and the listener.
        view = Utils.findRequiredView(source, R.id.facture_choisir_date_select, "field 'facturesSelectDate' and method 'chooseDate'");
        target.facturesSelectDate = Utils.castView(view, R.id.facture_choisir_date_select, "field 'facturesSelectDate'", RelativeLayout.class);
        facturesSelectDateView = view;
        // The debouncing listener drops further clicks until it re-enables itself on the main
        // thread, so a fast double tap runs chooseDate once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.chooseDate();
            }
        });

        // Taps on the evolution layout go to evolutionGraphLayoutClick. The graph views themselves
        // are bound further down as plain fields.
        view = Utils.findRequiredView(source, R.id.factures_evolution_layout, "field 'evolutionFacturesLayout' and method 'evolutionGraphLayoutClick'");
        target.evolutionFacturesLayout = Utils.castView(view, R.id.factures_evolution_layout, "field 'evolutionFacturesLayout'", RelativeLayout.class);
        evolutionFacturesLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.evolutionGraphLayoutClick();
            }
        });

        // The quit control for the date chooser is a RelativeLayout field as well as the trigger
        // for quitterDate.
        view = Utils.findRequiredView(source, R.id.facture_choisir_date_quit, "field 'exitChoisirDate' and method 'quitterDate'");
        target.exitChoisirDate = Utils.castView(view, R.id.facture_choisir_date_quit, "field 'exitChoisirDate'", RelativeLayout.class);
        exitChoisirDateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.quitterDate();
            }
        });

        // These lookups share ids with the banner views of other screens. The layout loaded here
        // must contain all of them, or binding throws.
        target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
        target.menuLayout = Utils.findRequiredViewAsType(source, R.id.facture_menu_layout, "field 'menuLayout'", LinearLayout.class);
        target.datePickerLayout = Utils.findRequiredViewAsType(source, R.id.facture_date_picker_layout, "field 'datePickerLayout'", LinearLayout.class);
        target.deImageView = Utils.findRequiredViewAsType(source, R.id.factures_de_imageview, "field 'deImageView'", ImageView.class);
        target.jusquaImageView = Utils.findRequiredViewAsType(source, R.id.factures_jusqua_imageview, "field 'jusquaImageView'", ImageView.class);
        target.deTextView = Utils.findRequiredViewAsType(source, R.id.factures_de_textview, "field 'deTextView'", TextView.class);
        target.jusquaTextView = Utils.findRequiredViewAsType(source, R.id.factures_jusqua_textview, "field 'jusquaTextView'", TextView.class);
        target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
        target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
        target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
        addNewLineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.add_line();
            }
        });

        target.userProfile = Utils.findRequiredViewAsType(source, R.id.user_profile, "field 'userProfile'", CircleImageView.class);
        // Both loaders are cast to AVLoadingIndicatorView. Changing the widget class in the layout
        // without changing it here makes castView throw.
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
        target.loader_graph = Utils.findRequiredViewAsType(source, R.id.loader_graph, "field 'loader_graph'", AVLoadingIndicatorView.class);
        target.evolutionFacutresImagesView = Utils.findRequiredViewAsType(source, R.id.factures_evolution_image, "field 'evolutionFacutresImagesView'", ImageView.class);
        target.evolutionFirstText = Utils.findRequiredViewAsType(source, R.id.factures_evolution_first_textbox, "field 'evolutionFirstText'", TextView.class);
        target.evolutionSecondText = Utils.findRequiredViewAsType(source, R.id.factures_evolution_second_textbox, "field 'evolutionSecondText'", TextView.class);
        target.facturesGraphLayout = Utils.findRequiredViewAsType(source, R.id.factures_graph_layout, "field 'facturesGraphLayout'", RelativeLayout.class);
        // The graph is cast to the charting library's LineChart, so the layout element must be
        // that class or a subclass.
        target.facturesGraph = Utils.findRequiredViewAsType(source, R.id.factures_graph, "field 'facturesGraph'", LineChart.class);

        // Taps on the payment code layout call getPayementCode. The same view is also stored in
        // billsPayementCode.
        view = Utils.findRequiredView(source, R.id.factures_code_payement, "field 'billsPayementCode' and method 'getPayementCode'");
        target.billsPayementCode = Utils.castView(view, R.id.factures_code_payement, "field 'billsPayementCode'", RelativeLayout.class);
        billsPayementCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.getPayementCode();
            }
        });

        // back_btn gets only a listener, no field, so backBtnView is what unbind uses to detach
        // it.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });

        // The from and until layouts call separate handlers, choisirDateDe and choisirDateJusqua.
        // Each keeps only its listener reference here.
        view = Utils.findRequiredView(source, R.id.factures_de_layout, "method 'choisirDateDe'");
        deLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choisirDateDe();
            }
        });

        view = Utils.findRequiredView(source, R.id.factures_jusqua_layout, "method 'choisirDateJusqua'");
        jusquaLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choisirDateJusqua();
            }
        });

        // This layout calls choisirDate, which is distinct from chooseDate bound to
        // facture_choisir_date_select above.
        view = Utils.findRequiredView(source, R.id.factures_selectionner_periode_layout, "method 'choisirDate'");
        selectionnerPeriodeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.choisirDate();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clearing this.target before anything else makes a second unbind throw
        // IllegalStateException rather than detach listeners twice.
        BillsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The thirty-one assignments here mirror those in the constructor one for one. A field
        // added there without a matching line here keeps its view reference after unbind.
        target.viewPager = null;
        target.nonPayedBillsLayout = null;
        target.nonPayedBillsTxt = null;
        target.nonPayedBillsIndicator = null;
        target.payedBillsLayout = null;
        target.payedBillsTxt = null;
        target.payedBillsIndicator = null;
        target.reminderImg = null;
        target.facturesSwitchLayout = null;
        target.facturesSelectDate = null;
        target.evolutionFacturesLayout = null;
        target.exitChoisirDate = null;
        target.linesRecyclerView = null;
        target.menuLayout = null;
        target.datePickerLayout = null;
        target.deImageView = null;
        target.jusquaImageView = null;
        target.deTextView = null;
        target.jusquaTextView = null;
        target.bannertitle = null;
        target.topBannerLayout = null;
        target.addNewLine = null;
        target.userProfile = null;
        target.loader = null;
        target.loader_graph = null;
        target.evolutionFacutresImagesView = null;
        target.evolutionFirstText = null;
        target.evolutionSecondText = null;
        target.facturesGraphLayout = null;
        target.facturesGraph = null;
        target.billsPayementCode = null;

        // Each anonymous listener holds the target, so it is detached through the kept view and
        // the reference is then dropped. This covers the four click-only views, which the target
        // has no field for.
        facturesSelectDateView.setOnClickListener(null);
        facturesSelectDateView = null;
        evolutionFacturesLayoutView.setOnClickListener(null);
        evolutionFacturesLayoutView = null;
        exitChoisirDateView.setOnClickListener(null);
        exitChoisirDateView = null;
        addNewLineView.setOnClickListener(null);
        addNewLineView = null;
        billsPayementCodeView.setOnClickListener(null);
        billsPayementCodeView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
        deLayoutView.setOnClickListener(null);
        deLayoutView = null;
        jusquaLayoutView.setOnClickListener(null);
        jusquaLayoutView = null;
        // The period layout is the last of the nine kept views, so after this line the binding
        // holds no view or target references.
        selectionnerPeriodeLayoutView.setOnClickListener(null);
        selectionnerPeriodeLayoutView = null;
    }
}
