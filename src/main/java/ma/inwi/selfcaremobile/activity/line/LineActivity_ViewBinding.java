/*
 * Looks up the views of the line screen inside a root view, stores them in LineActivity's fields,
 * and routes taps on nine views to the activity's handler methods through ButterKnife's debouncing
 * click listener. Every lookup is required, so a missing id or a view of another class makes the
 * constructor throw. The tapped views are also kept in this object's own fields so that unbind can
 * later take their listeners off. unbind clears the activity fields and the listeners, and it
 * works only once.
 */
package ma.inwi.selfcaremobile.activity.line;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import me.relex.circleindicator.CircleIndicator;

public class LineActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; null means unbind has already run.
   */
  public LineActivity target;

  /**
   * Each View field keeps one view that got a click listener so unbind can remove it. The views at
   * back_btn, line_changemynumber_layout and line_changemyoffer_layout are referenced only here,
   * not by the activity.
   */
  public View viewLineVoirDetailOffre;

  public View viewChangeCommandsLayoutIdarDuo;

  public View viewModifierNumber;

  public View viewAjouterNumber;

  public View viewSupprimerNumber;

  public View viewAddNewLine;

  public View viewBackBtn;

  public View viewChangeMyNumber;

  public View viewChangeMyOffer;

  @UiThread
  public LineActivity_ViewBinding(LineActivity target) {
    // Searches the window's decor view, so the whole window hierarchy is covered. The content view
    // must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineActivity_ViewBinding(final LineActivity target, View source) {
    // Set before any lookup, so a later unbind has the activity to clear.
    this.target = target;

    View view;
    // The view is fetched untyped because it serves both a typed field and a click handler. The
    // description string is used only in the exception message when the id is absent.
    view = Utils.findRequiredView(source, R.id.line_voirdetail_offre, "field 'lineVoirDetailOffre' and method 'showDetailOffre'");
    // castView throws if the view at this id is not a LinearLayout, so changing that view's type
    // in the layout breaks binding when the screen opens.
    target.lineVoirDetailOffre = Utils.castView(view, R.id.line_voirdetail_offre, "field 'lineVoirDetailOffre'", LinearLayout.class);
    viewLineVoirDetailOffre = view;
    // The debouncing listener drops rapid repeat taps, so a fast double tap does not call
    // showDetailOffre twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showDetailOffre();
      }
    });
    // Views with no handler use findRequiredViewAsType, which looks up and casts in one call.
    target.balancesContainer = Utils.findRequiredViewAsType(source, R.id.balances_content, "field 'balancesContainer'", LinearLayout.class);
    target.loaderBalances = Utils.findRequiredViewAsType(source, R.id.loader_balances, "field 'loaderBalances'", RelativeLayout.class);
    // Same pattern as above: one view becomes the RelativeLayout field and also routes taps to
    // goToChangeMyOfferIdarDuo.
    view = Utils.findRequiredView(source, R.id.line_change_layout_idar_duo, "field 'changeCommandsLayoutIdarDuo' and method 'goToChangeMyOfferIdarDuo'");
    target.changeCommandsLayoutIdarDuo = Utils.castView(view, R.id.line_change_layout_idar_duo, "field 'changeCommandsLayoutIdarDuo'", RelativeLayout.class);
    viewChangeCommandsLayoutIdarDuo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToChangeMyOfferIdarDuo();
      }
    });
    view = Utils.findRequiredView(source, R.id.line_modifier_number, "field 'modifierNumberLayout' and method 'updateNumber'");
    target.modifierNumberLayout = Utils.castView(view, R.id.line_modifier_number, "field 'modifierNumberLayout'", RelativeLayout.class);
    viewModifierNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.updateNumber();
      }
    });
    target.changeCommandsLayout = Utils.findRequiredViewAsType(source, R.id.line_change_layout, "field 'changeCommandsLayout'", LinearLayout.class);
    // Taps on the add, modify and delete number rows each call their own handler: addNumber,
    // updateNumber and deleteNumber.
    view = Utils.findRequiredView(source, R.id.line_ajouter_number, "field 'ajouterNumberLayout' and method 'addNumber'");
    target.ajouterNumberLayout = Utils.castView(view, R.id.line_ajouter_number, "field 'ajouterNumberLayout'", RelativeLayout.class);
    viewAjouterNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.line_supprimer_number, "field 'supprimerNumberLayout' and method 'deleteNumber'");
    target.supprimerNumberLayout = Utils.castView(view, R.id.line_supprimer_number, "field 'supprimerNumberLayout'", RelativeLayout.class);
    viewSupprimerNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteNumber();
      }
    });
    // The favourite-number, balance and banner views below are assigned but get no listener, so
    // unbind only nulls them.
    target.noFavouriteNumber = Utils.findRequiredViewAsType(source, R.id.line_no_favourite, "field 'noFavouriteNumber'", TextView.class);
    target.layoutFavouriteNumbers = Utils.findRequiredViewAsType(source, R.id.line_favourite_number_layout, "field 'layoutFavouriteNumbers'", RelativeLayout.class);
    target.subLayoutFavouriteNumbers = Utils.findRequiredViewAsType(source, R.id.line_favourite_number_sub_layout, "field 'subLayoutFavouriteNumbers'", LinearLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.line_favourite_number_loader, "field 'loader'", AVLoadingIndicatorView.class);
    target.indicator = Utils.findRequiredViewAsType(source, R.id.line_viewpager_indicator, "field 'indicator'", CircleIndicator.class);
    target.balanceListView = Utils.findRequiredViewAsType(source, R.id.line_balance_list, "field 'balanceListView'", ListView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.line_favourite_number_viewpager, "field 'viewPager'", ViewPager.class);
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    target.monOffreText = Utils.findRequiredViewAsType(source, R.id.line_monoffre_text, "field 'monOffreText'", TextView.class);
    // The method name add_line is used exactly as the activity declares it.
    view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
    target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
    viewAddNewLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_line();
      }
    });
    // Only a handler is bound here, with no activity field, so viewBackBtn is the only reference
    // unbind can use to detach it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    // As with back_btn, these two layouts only route taps, to goToChangeMyNumber and
    // goToChangeMyOffer.
    view = Utils.findRequiredView(source, R.id.line_changemynumber_layout, "method 'goToChangeMyNumber'");
    viewChangeMyNumber = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToChangeMyNumber();
      }
    });
    view = Utils.findRequiredView(source, R.id.line_changemyoffer_layout, "method 'goToChangeMyOffer'");
    viewChangeMyOffer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToChangeMyOffer();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LineActivity target = this.target;
    // The target is read into a local and the field is nulled right after this check, so a second
    // call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Releases every view the constructor put on the activity; code that reads these fields after
    // unbind sees null.
    target.lineVoirDetailOffre = null;
    target.balancesContainer = null;
    target.loaderBalances = null;
    target.changeCommandsLayoutIdarDuo = null;
    target.modifierNumberLayout = null;
    target.changeCommandsLayout = null;
    target.ajouterNumberLayout = null;
    target.supprimerNumberLayout = null;
    target.noFavouriteNumber = null;
    target.layoutFavouriteNumbers = null;
    target.subLayoutFavouriteNumbers = null;
    target.loader = null;
    target.indicator = null;
    target.balanceListView = null;
    target.viewPager = null;
    target.bannertitle = null;
    target.topBannerLayout = null;
    target.linesRecyclerView = null;
    target.monOffreText = null;
    target.addNewLine = null;

    // Removing each listener drops the view's hold on the anonymous listener, which captures the
    // activity; the stored view is released afterwards.
    viewLineVoirDetailOffre.setOnClickListener(null);
    viewLineVoirDetailOffre = null;
    viewChangeCommandsLayoutIdarDuo.setOnClickListener(null);
    viewChangeCommandsLayoutIdarDuo = null;
    viewModifierNumber.setOnClickListener(null);
    viewModifierNumber = null;
    viewAjouterNumber.setOnClickListener(null);
    viewAjouterNumber = null;
    viewSupprimerNumber.setOnClickListener(null);
    viewSupprimerNumber = null;
    viewAddNewLine.setOnClickListener(null);
    viewAddNewLine = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewChangeMyNumber.setOnClickListener(null);
    viewChangeMyNumber = null;
    viewChangeMyOffer.setOnClickListener(null);
    viewChangeMyOffer = null;
  }
}
