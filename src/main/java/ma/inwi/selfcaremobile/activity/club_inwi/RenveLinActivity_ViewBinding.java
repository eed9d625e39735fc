/*
 * Wires RenveLinActivity's layout views to its fields and click handlers through ButterKnife, and
 * later undoes that wiring. The constructor looks up each view by id under a root view and stores
 * it in the activity's field. For the seven clickable views it also keeps the view here and
 * attaches a debounced listener that calls an activity method. unbind may run only once. After it,
 * the activity's view fields are null and those seven views no longer call into the activity.
 */
package ma.inwi.selfcaremobile.activity.club_inwi;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import ma.inwi.selfcaremobile.R;

/**
 * Binds RenveLinActivity's layout views and click handlers. The activity must already have its
 * content view set, because every lookup here is required.
 */
public class RenveLinActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value here is how a repeated unbind is
   * detected.
   */
  public RenveLinActivity target;

  /**
   * These view fields exist so unbind can detach listeners. Five of them (back, more info, solde
   * points, gift history, change mobile) have no matching field on the activity, so this is the
   * only reference kept to them.
   */
  public View benefitGiftButtonView;

  public View addNewLineView;

  public View backBtnView;

  public View moreInfoButtonView;

  public View soldePointsButtonView;

  public View giftHistoryButtonView;

  public View changeMobileButtonView;

  @UiThread
  public RenveLinActivity_ViewBinding(RenveLinActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RenveLinActivity_ViewBinding(final RenveLinActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message thrown when the id is absent.
    // castView then throws if the found view is not a TextView.
    view = Utils.findRequiredView(source, R.id.benefit_gift_button, "field 'benefitGiftButton' and method 'goToGiftsCatalog'");
    target.benefitGiftButton = Utils.castView(view, R.id.benefit_gift_button, "field 'benefitGiftButton'", TextView.class);
    benefitGiftButtonView = view;
    // The anonymous listener captures the final target parameter rather than this.target, so
    // nulling the field alone would not stop it calling the activity. That is why unbind also
    // clears each listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToGiftsCatalog();
      }
    });
    // findRequiredViewAsType does lookup and cast in one call, used for views that need no click
    // handler.
    target.fidelinPointsTxt = Utils.findRequiredViewAsType(source, R.id.fidelin_points, "field 'fidelinPointsTxt'", TextView.class);
    target.loader_gift = Utils.findRequiredViewAsType(source, R.id.loader_ckdo, "field 'loader_gift'", AVLoadingIndicatorView.class);
    target.loaderPoint = Utils.findRequiredViewAsType(source, R.id.loaderpoint, "field 'loaderPoint'", AVLoadingIndicatorView.class);
    target.pointsContainer = Utils.findRequiredViewAsType(source, R.id.points_container, "field 'pointsContainer'", LinearLayout.class);
    target.giftContainer = Utils.findRequiredViewAsType(source, R.id.ckdo_container, "field 'giftContainer'", LinearLayout.class);
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
    target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
    addNewLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_line();
      }
    });
    target.giftDays = Utils.findRequiredViewAsType(source, R.id.gift_days, "field 'giftDays'", TextView.class);
    target.giftHours = Utils.findRequiredViewAsType(source, R.id.gift_hours, "field 'giftHours'", TextView.class);
    target.giftMinutes = Utils.findRequiredViewAsType(source, R.id.gift_minutes, "field 'giftMinutes'", TextView.class);
    target.giftSeconds = Utils.findRequiredViewAsType(source, R.id.gift_seconds, "field 'giftSeconds'", TextView.class);
    target.ckdoBloc = Utils.findRequiredViewAsType(source, R.id.ckdo_main_container, "field 'ckdoBloc'", RelativeLayout.class);
    target.reengagementLayout = Utils.findRequiredViewAsType(source, R.id.reengagement_layout, "field 'reengagementLayout'", RelativeLayout.class);
    target.countDownDescription = Utils.findRequiredViewAsType(source, R.id.countdown_description, "field 'countDownDescription'", TextView.class);
    // This view is bound only for its click; nothing is assigned on the activity side.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back' and method 'clickBackBtn'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // One tap runs both handlers in this order, back before clickBackBtn, under a single
        // debounce.
        target.back();
        target.clickBackBtn();
      }
    });
    view = Utils.findRequiredView(source, R.id.more_info_button, "method 'goToClubPresentation'");
    moreInfoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToClubPresentation();
      }
    });
    view = Utils.findRequiredView(source, R.id.solde_points_button, "method 'goToSoldePoints'");
    soldePointsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToSoldePoints();
      }
    });
    view = Utils.findRequiredView(source, R.id.gift_history_button, "method 'goToGiftHistory'");
    giftHistoryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToGiftHistory();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_mobile_button, "method 'changeMobile'");
    changeMobileButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeMobile();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RenveLinActivity target = this.target;
    // Fails fast on a second call, since the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so any later unbind call takes the exception path
    // above.
    this.target = null;

    // Releasing the activity's references lets the views be collected. Activity code that touches
    // these fields after unbind will hit null.
    target.benefitGiftButton = null;
    target.fidelinPointsTxt = null;
    target.loader_gift = null;
    target.loaderPoint = null;
    target.pointsContainer = null;
    target.giftContainer = null;
    target.bannertitle = null;
    target.topBannerLayout = null;
    target.linesRecyclerView = null;
    target.addNewLine = null;
    target.giftDays = null;
    target.giftHours = null;
    target.giftMinutes = null;
    target.giftSeconds = null;
    target.ckdoBloc = null;
    target.reengagementLayout = null;
    target.countDownDescription = null;

    // Each listener still holds the activity, so removing it breaks that reference and makes later
    // taps do nothing.
    benefitGiftButtonView.setOnClickListener(null);
    benefitGiftButtonView = null;
    addNewLineView.setOnClickListener(null);
    addNewLineView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    moreInfoButtonView.setOnClickListener(null);
    moreInfoButtonView = null;
    soldePointsButtonView.setOnClickListener(null);
    soldePointsButtonView = null;
    giftHistoryButtonView.setOnClickListener(null);
    giftHistoryButtonView = null;
    changeMobileButtonView.setOnClickListener(null);
    changeMobileButtonView = null;
  }
}
