/*
 * Binds the CallHistory activity's views and click handlers through ButterKnife. The constructor
 * looks up each required id under a root view, assigns the typed view to a field on the activity,
 * and attaches debounced listeners that forward taps to the activity's handler methods. The
 * binding keeps its own reference to every clickable view, including the back and add-line buttons
 * that have no activity field, so unbind can null the fields and detach every listener.
 * Construction must come after the activity's layout is set, and unbind works only once.
 */
package ma.inwi.selfcaremobile.activity.call_history;

import android.view.View;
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

import com.wang.avi.AVLoadingIndicatorView;

import ma.inwi.selfcaremobile.R;

public class CallHistory_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses a null here to reject a repeat
   * call.
   */
  public CallHistory target;

  /**
   * Each click view is kept only so unbind can remove its listener, and stays non-null from
   * construction until unbind.
   */
  public View appelsLayoutClickView;

  public View smsLayoutClickView;

  public View deLayoutClickView;

  public View jusquaLayoutClickView;

  public View validerDateClickView;

  public View quitterFiltreClickView;

  public View backBtnClickView;

  public View addLineClickView;

  @UiThread
  public CallHistory_ViewBinding(CallHistory target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window; if the content view is not set yet, the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CallHistory_ViewBinding(final CallHistory target, View source) {
    this.target = target;

    // Reused for each id that is both a field and a click target, so one lookup gives the same
    // instance to the field and to the listener.
    View view;
    // Each findRequired call throws IllegalStateException quoting the field or method description
    // when the id is absent, and the AsType and castView variants also throw when the view has
    // another class, so a layout mismatch fails here at bind time instead of later as a null.
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.call_history_appels_layout, "field 'appelsLayout' and method 'clickAppels'");
    target.appelsLayout = Utils.castView(view, R.id.call_history_appels_layout, "field 'appelsLayout'", RelativeLayout.class);
    appelsLayoutClickView = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has been handled,
    // so rapid taps do not call clickAppels twice; the anonymous listener captures the final
    // target, which is why unbind detaches it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAppels();
      }
    });
    target.appelsTextView = Utils.findRequiredViewAsType(source, R.id.call_history_appels_text, "field 'appelsTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.call_history_sms_layout, "field 'smsLayout' and method 'clickSms'");
    target.smsLayout = Utils.castView(view, R.id.call_history_sms_layout, "field 'smsLayout'", RelativeLayout.class);
    smsLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSms();
      }
    });
    target.smsTextView = Utils.findRequiredViewAsType(source, R.id.call_history_sms_text, "field 'smsTextView'", TextView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.call_history_viewpager, "field 'viewPager'", ViewPager.class);
    // Bound as a plain View, so only the id's presence is checked and no type cast is made.
    target.indicateurAppels = Utils.findRequiredView(source, R.id.call_history_appels_indicateur, "field 'indicateurAppels'");
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    target.indicateurSms = Utils.findRequiredView(source, R.id.call_history_sms_indicateur, "field 'indicateurSms'");
    target.loaderViewPager = Utils.findRequiredViewAsType(source, R.id.loader_history, "field 'loaderViewPager'", AVLoadingIndicatorView.class);
    view = Utils.findRequiredView(source, R.id.call_history_de_layout, "field 'deLayout' and method 'choisirDateDe'");
    target.deLayout = Utils.castView(view, R.id.call_history_de_layout, "field 'deLayout'", RelativeLayout.class);
    deLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choisirDateDe();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_history_jusqua_layout, "field 'jusquaLayout' and method 'choisirDateJusqua'");
    target.jusquaLayout = Utils.castView(view, R.id.call_history_jusqua_layout, "field 'jusquaLayout'", RelativeLayout.class);
    jusquaLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.choisirDateJusqua();
      }
    });
    target.deTextView = Utils.findRequiredViewAsType(source, R.id.call_history_de_textview, "field 'deTextView'", TextView.class);
    target.jusquaTextView = Utils.findRequiredViewAsType(source, R.id.call_history_jusqua_textview, "field 'jusquaTextView'", TextView.class);
    // The filter's confirm and quit views are both RelativeLayout fields and click targets; their
    // listeners only forward to applyFilter and clearFilter, and the binding checks nothing about
    // the chosen dates.
    view = Utils.findRequiredView(source, R.id.call_history_choisir_date_select, "field 'validerDate' and method 'applyFilter'");
    target.validerDate = Utils.castView(view, R.id.call_history_choisir_date_select, "field 'validerDate'", RelativeLayout.class);
    validerDateClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.applyFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.call_history_choisir_date_quit, "field 'quitterFiltre' and method 'clearFilter'");
    target.quitterFiltre = Utils.castView(view, R.id.call_history_choisir_date_quit, "field 'quitterFiltre'", RelativeLayout.class);
    quitterFiltreClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clearFilter();
      }
    });
    target.filterLayout = Utils.findRequiredViewAsType(source, R.id.call_history_filter_layout, "field 'filterLayout'", LinearLayout.class);
    // Back and add-line get only a listener and no activity field, so the stored click view is the
    // binding's only handle for detaching them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backBtnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_line, "method 'add_line'");
    addLineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_line();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is copied to a local and the field is nulled before any clearing. For example, a
    // second unbind call finds null and throws "Bindings already cleared." instead of clearing
    // again.
    CallHistory target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view reference the constructor put on the activity, so the activity no longer
    // holds the view tree after unbinding.
    target.bannertitle = null;
    target.topBannerLayout = null;
    target.appelsLayout = null;
    target.appelsTextView = null;
    target.smsLayout = null;
    target.smsTextView = null;
    target.viewPager = null;
    target.indicateurAppels = null;
    target.linesRecyclerView = null;
    target.indicateurSms = null;
    target.loaderViewPager = null;
    target.deLayout = null;
    target.jusquaLayout = null;
    target.deTextView = null;
    target.jusquaTextView = null;
    target.validerDate = null;
    target.quitterFiltre = null;
    target.filterLayout = null;

    // Removing each listener breaks the chain from the view to the anonymous listener to the
    // activity; nulling the click view afterwards leaves the binding holding no views either.
    appelsLayoutClickView.setOnClickListener(null);
    appelsLayoutClickView = null;
    smsLayoutClickView.setOnClickListener(null);
    smsLayoutClickView = null;
    deLayoutClickView.setOnClickListener(null);
    deLayoutClickView = null;
    jusquaLayoutClickView.setOnClickListener(null);
    jusquaLayoutClickView = null;
    validerDateClickView.setOnClickListener(null);
    validerDateClickView = null;
    quitterFiltreClickView.setOnClickListener(null);
    quitterFiltreClickView = null;
    backBtnClickView.setOnClickListener(null);
    backBtnClickView = null;
    addLineClickView.setOnClickListener(null);
    addLineClickView = null;
  }
}
