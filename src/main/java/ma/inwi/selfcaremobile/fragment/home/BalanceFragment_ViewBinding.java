/*
 * Connects a BalanceFragment to its inflated view. The constructor looks up each required view by
 * id, casts it to the field's type and stores it on the fragment, then attaches debounced click
 * listeners that call activatePassLayout and openLine. unbind reverses this by nulling the
 * fragment's view fields and detaching both listeners, and it may run only once per binding.
 */
package ma.inwi.selfcaremobile.fragment.home;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.tenclouds.gaugeseekbar.GaugeSeekBar;

import ma.inwi.selfcaremobile.R;

public class BalanceFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  public BalanceFragment target;

  /**
   * Kept only so unbind can remove the click listener set on this view.
   */
  public View activatePassLayoutView;

  public View containerView;

  @UiThread
  public BalanceFragment_ViewBinding(final BalanceFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredView call throws if the id is missing from source, and the typed variants
    // also throw if the view has a different class, so a layout change that drops or retypes one
    // of these views fails here at bind time.
    target.simpleDisplay = Utils.findRequiredViewAsType(source, R.id.simple_display, "field 'simpleDisplay'", RelativeLayout.class);
    target.heightIncrease = Utils.findRequiredView(source, R.id.height_increase, "field 'heightIncrease'");
    target.activatePass = Utils.findRequiredViewAsType(source, R.id.activate_pass, "field 'activatePass'", TextView.class);
    target.balanceDescription = Utils.findRequiredViewAsType(source, R.id.balance_description, "field 'balanceDescription'", TextView.class);
    target.balanceValue = Utils.findRequiredViewAsType(source, R.id.balance_value, "field 'balanceValue'", TextView.class);
    target.balancePercentage = Utils.findRequiredViewAsType(source, R.id.balance_percentage, "field 'balancePercentage'", TextView.class);
    target.remainingBalanceText = Utils.findRequiredViewAsType(source, R.id.remainingBalanceText, "field 'remainingBalanceText'", TextView.class);
    target.detail = Utils.findRequiredView(source, R.id.detail, "field 'detail'");
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", GaugeSeekBar.class);
    // One lookup serves both the field and the click method; castView then checks that the view is
    // a LinearLayout.
    view = Utils.findRequiredView(source, R.id.activate_pass_layout, "field 'activatePassLayout' and method 'activatePassLayout'");
    target.activatePassLayout = Utils.castView(view, R.id.activate_pass_layout, "field 'activatePassLayout'", LinearLayout.class);
    activatePassLayoutView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one, so a quick
    // double tap opens the pass screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.activatePassLayout();
      }
    });
    target.gaugeLayout = Utils.findRequiredViewAsType(source, R.id.gauge, "field 'gaugeLayout'", RelativeLayout.class);
    target.simpleDisplayBalanceValue = Utils.findRequiredViewAsType(source, R.id.simple_display_balance_value, "field 'simpleDisplayBalanceValue'", TextView.class);
    target.still = Utils.findRequiredViewAsType(source, R.id.still, "field 'still'", TextView.class);
    // The container has no field on the fragment and is kept here only to hold its click listener.
    view = Utils.findRequiredView(source, R.id.container, "method 'openLine'");
    containerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openLine();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BalanceFragment target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.simpleDisplay = null;
    target.heightIncrease = null;
    target.activatePass = null;
    target.balanceDescription = null;
    target.balanceValue = null;
    target.balancePercentage = null;
    target.remainingBalanceText = null;
    target.detail = null;
    target.progress = null;
    target.activatePassLayout = null;
    target.gaugeLayout = null;
    target.simpleDisplayBalanceValue = null;
    target.still = null;

    // Removing the listeners means the views no longer hold references to this binding and its
    // fragment.
    activatePassLayoutView.setOnClickListener(null);
    activatePassLayoutView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
