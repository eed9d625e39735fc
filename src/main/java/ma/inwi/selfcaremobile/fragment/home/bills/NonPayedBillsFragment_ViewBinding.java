/*
 * Wires NonPayedBillsFragment's annotated fields to views in its layout and routes taps on the
 * pay_bills view to payBills. The constructor finds each view by id and fails at once if a view is
 * missing or has the wrong type. It also keeps the pay view so unbind can remove its click
 * listener. unbind nulls every bound field and the listener, and throws if it is called twice.
 */
package ma.inwi.selfcaremobile.fragment.home.bills;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class NonPayedBillsFragment_ViewBinding implements Unbinder {
  public NonPayedBillsFragment target;

  public View payBillsView;

  @UiThread
  public NonPayedBillsFragment_ViewBinding(final NonPayedBillsFragment target, View source) {
    this.target = target;

    target.nonPayedBillsListview = Utils.findRequiredViewAsType(source, R.id.non_payed_bills_listview, "field 'nonPayedBillsListview'", ListView.class);
    target.totalContainer = Utils.findRequiredViewAsType(source, R.id.total_container, "field 'totalContainer'", LinearLayout.class);
    target.totalBillsTxt = Utils.findRequiredViewAsType(source, R.id.total_non_payed_bills_txt, "field 'totalBillsTxt'", TextView.class);
    // The same view backs both the payBills field and the payBills click method, so it is looked
    // up once and then cast.
    View view = Utils.findRequiredView(source, R.id.pay_bills, "field 'payBills' and method 'payBills'");
    target.payBills = Utils.castView(view, R.id.pay_bills, "field 'payBills'", RelativeLayout.class);
    payBillsView = view;
    // The debouncing listener ignores further taps until the main thread re-enables it, so a fast
    // double tap calls payBills only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.payBills();
      }
    });
    target.payBillsTxt = Utils.findRequiredViewAsType(source, R.id.pay_bills_txt, "field 'payBillsTxt'", TextView.class);
    target.noBillsFound = Utils.findRequiredViewAsType(source, R.id.no_bills_found, "field 'noBillsFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonPayedBillsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nonPayedBillsListview = null;
    target.totalContainer = null;
    target.totalBillsTxt = null;
    target.payBills = null;
    target.payBillsTxt = null;
    target.noBillsFound = null;

    // Removing the listener drops its reference to target, so the view can no longer call back
    // into the fragment.
    payBillsView.setOnClickListener(null);
    payBillsView = null;
  }
}
