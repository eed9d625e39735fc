/*
 * Binds views from an AccueilActivity layout to the activity's fields and wires three click
 * handlers to activity methods. The constructor looks up each required view by id under a root
 * view, which defaults to the window's decor view, and casts it to the field's type. It also keeps
 * the three clickable views so that unbind can detach their listeners. Unbind should be called
 * once, after binding: it clears every bound field and listener, and a second call throws. Both
 * binding and unbinding are marked for the UI thread.
 */
package ma.inwi.selfcaremobile.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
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

import ma.inwi.selfcaremobile.R;

public class AccueilActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. Unbind sets it to null and uses that null as the sign
   * that bindings were already cleared.
   */
  public AccueilActivity target;

  /**
   * The untyped reference to the clickable view is kept only so unbind can remove its click
   * listener. The typed copy lives on the activity.
   */
  public View enjoyCkdoView;

  public View backToVpView;

  public View addNewLineView;

  @UiThread
  public AccueilActivity_ViewBinding(AccueilActivity target) {
    // The decor view is the root of the whole window, so the lookups search the full content. The
    // layout must already be inflated into the window, or each required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AccueilActivity_ViewBinding(final AccueilActivity target, View source) {
    this.target = target;

    // Temporary reused for the three views that are both a field and a click target.
    View view;
    // A missing id, or a view of another type, raises an exception whose message includes the
    // quoted field description. The string serves no other purpose.
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
    target.ckdoSeparator = Utils.findRequiredView(source, R.id.ckdo_separator, "field 'ckdoSeparator'");
    target.bannerTitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannerTitle'", TextView.class);
    target.notificationIcn = Utils.findRequiredViewAsType(source, R.id.notification_icn, "field 'notificationIcn'", ImageView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.homeIcn = Utils.findRequiredViewAsType(source, R.id.home_icn, "field 'homeIcn'", ImageView.class);
    target.linesLayout = Utils.findRequiredViewAsType(source, R.id.lines_layout, "field 'linesLayout'", LinearLayout.class);
    // Clickable views are looked up once as a plain View. castView then produces the typed field,
    // and the same object is stored untyped for listener removal.
    view = Utils.findRequiredView(source, R.id.enjoy_ckdo, "field 'enjoyCkdo' and method 'enjoyCkdo'");
    target.enjoyCkdo = Utils.castView(view, R.id.enjoy_ckdo, "field 'enjoyCkdo'", Button.class);
    enjoyCkdoView = view;
    // The debouncing listener ignores further clicks that arrive before the next main-thread
    // frame, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Reaches the activity through the captured final parameter, not the field, so the call
        // does not depend on this.target.
        target.enjoyCkdo();
      }
    });
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", RelativeLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", FrameLayout.class);
    target.balanceViewPagerContainer = Utils.findRequiredViewAsType(source, R.id.balance_view_pager_container, "field 'balanceViewPagerContainer'", RelativeLayout.class);
    target.balanceViewPagerLoader = Utils.findRequiredView(source, R.id.balance_view_pager_loader, "field 'balanceViewPagerLoader'");
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.lines_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    target.menuRecyclerView = Utils.findRequiredViewAsType(source, R.id.menu_recycler_view, "field 'menuRecyclerView'", RecyclerView.class);
    target.balanceViewPager = Utils.findRequiredViewAsType(source, R.id.balance_viewPager, "field 'balanceViewPager'", ViewPager.class);
    target.quickActionImage1 = Utils.findRequiredViewAsType(source, R.id.quick_action_1_image, "field 'quickActionImage1'", ImageView.class);
    target.quickActionText1Meduim = Utils.findRequiredViewAsType(source, R.id.quick_action_1_text_meduim, "field 'quickActionText1Meduim'", TextView.class);
    target.quickActionText1Light = Utils.findRequiredViewAsType(source, R.id.quick_action_1_text_light, "field 'quickActionText1Light'", TextView.class);
    target.quickActionImage2 = Utils.findRequiredViewAsType(source, R.id.quick_action_2_image, "field 'quickActionImage2'", ImageView.class);
    target.quickActionText2Meduim = Utils.findRequiredViewAsType(source, R.id.quick_action_2_text_meduim, "field 'quickActionText2Meduim'", TextView.class);
    target.quickActionText2Light = Utils.findRequiredViewAsType(source, R.id.quick_action_2_text_light, "field 'quickActionText2Light'", TextView.class);
    target.ckdoFutureDate = Utils.findRequiredViewAsType(source, R.id.ckdo_future_date, "field 'ckdoFutureDate'", TextView.class);
    target.du = Utils.findRequiredViewAsType(source, R.id.du, "field 'du'", TextView.class);
    target.ckdoDays = Utils.findRequiredViewAsType(source, R.id.ckdo_days, "field 'ckdoDays'", TextView.class);
    target.quickAction1Layout = Utils.findRequiredViewAsType(source, R.id.quick_action_1_layout, "field 'quickAction1Layout'", LinearLayout.class);
    target.quickAction2Layout = Utils.findRequiredViewAsType(source, R.id.quick_action_2_layout, "field 'quickAction2Layout'", LinearLayout.class);
    target.ckdoBloc = Utils.findRequiredViewAsType(source, R.id.ckdo_bloc, "field 'ckdoBloc'", LinearLayout.class);
    target.mChart = Utils.findRequiredViewAsType(source, R.id.mchart, "field 'mChart'", LineChart.class);
    target.chartDetail = Utils.findRequiredViewAsType(source, R.id.chart_detail, "field 'chartDetail'", RelativeLayout.class);
    // Same lookup, cast and store pattern as the first clickable view, here cast to TextView.
    view = Utils.findRequiredView(source, R.id.back_to_vp, "field 'backToVp' and method 'backToVp'");
    target.backToVp = Utils.castView(view, R.id.back_to_vp, "field 'backToVp'", TextView.class);
    backToVpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.backToVp();
      }
    });
    target.chartBalanceTitle = Utils.findRequiredViewAsType(source, R.id.chart_balance_title, "field 'chartBalanceTitle'", TextView.class);
    // Same pattern again, with the field typed as a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'addNewLine'");
    target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
    addNewLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.addNewLine();
      }
    });
    target.loadingHomeData = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loadingHomeData'", RelativeLayout.class);
    target.amountOn = Utils.findRequiredViewAsType(source, R.id.amount_on, "field 'amountOn'", TextView.class);
    target.tchatContainer = Utils.findRequiredViewAsType(source, R.id.tchat_container, "field 'tchatContainer'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target to a local first, so the field can be nulled before any cleanup runs.
    AccueilActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field before the per-view nulling means any later call fails the check above
    // instead of running cleanup twice.
    this.target = null;

    // Dropping these references stops the activity from holding the view hierarchy after unbind.
    // Any code that reads these fields afterwards gets null.
    target.rootView = null;
    target.ckdoSeparator = null;
    target.bannerTitle = null;
    target.notificationIcn = null;
    target.topBannerLayout = null;
    target.backBtn = null;
    target.homeIcn = null;
    target.linesLayout = null;
    target.enjoyCkdo = null;
    target.mainContainer = null;
    target.loader = null;
    target.balanceViewPagerContainer = null;
    target.balanceViewPagerLoader = null;
    target.linesRecyclerView = null;
    target.menuRecyclerView = null;
    target.balanceViewPager = null;
    target.quickActionImage1 = null;
    target.quickActionText1Meduim = null;
    target.quickActionText1Light = null;
    target.quickActionImage2 = null;
    target.quickActionText2Meduim = null;
    target.quickActionText2Light = null;
    target.ckdoFutureDate = null;
    target.du = null;
    target.ckdoDays = null;
    target.quickAction1Layout = null;
    target.quickAction2Layout = null;
    target.ckdoBloc = null;
    target.mChart = null;
    target.chartDetail = null;
    target.backToVp = null;
    target.chartBalanceTitle = null;
    target.addNewLine = null;
    target.loadingHomeData = null;
    target.amountOn = null;
    target.tchatContainer = null;

    // The anonymous listeners keep a reference to the activity, so they are removed from the
    // views. These stored views are never null here because the constructor assigns all three
    // before unbind can pass its check.
    enjoyCkdoView.setOnClickListener(null);
    enjoyCkdoView = null;
    backToVpView.setOnClickListener(null);
    backToVpView = null;
    addNewLineView.setOnClickListener(null);
    addNewLineView = null;
  }
}
