/*
 * Wires RechargeStep2Fragment to its inflated layout. The constructor requires facture_layout and
 * the three option views, and attaches debounced click listeners that call the matching pay
 * method. unbind clears the fragment field and the listeners, and may run only once.
 */
package ma.inwi.selfcaremobile.fragment.home.recharge;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class RechargeStep2Fragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  public RechargeStep2Fragment target;

  /**
   * Keeps the scratch_card view so unbind can detach its listener.
   */
  public View view7f0a04a6;

  public View view7f0a00e1;

  public View view7f0a01e5;

  @UiThread
  public RechargeStep2Fragment_ViewBinding(final RechargeStep2Fragment target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or not a LinearLayout; the text names the field in that
    // message.
    target.factureLayout = Utils.findRequiredViewAsType(source, R.id.facture_layout, "field 'factureLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.scratch_card, "method 'payByScratchCard'");
    view7f0a04a6 = view;
    // The debouncing listener drops a click that arrives before the previous click's reset runs on
    // the main thread, so a quick double tap starts one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payByScratchCard();
      }
    });
    view = Utils.findRequiredView(source, R.id.carte_bancaire, "method 'payByCreditcard'");
    view7f0a00e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payByCreditcard();
      }
    });
    view = Utils.findRequiredView(source, R.id.facture, "method 'payOnInvoice'");
    view7f0a01e5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.payOnInvoice();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeStep2Fragment target = this.target;
    // A second unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.factureLayout = null;

    view7f0a04a6.setOnClickListener(null);
    view7f0a04a6 = null;
    view7f0a00e1.setOnClickListener(null);
    view7f0a00e1 = null;
    view7f0a01e5.setOnClickListener(null);
    view7f0a01e5 = null;
  }
}
