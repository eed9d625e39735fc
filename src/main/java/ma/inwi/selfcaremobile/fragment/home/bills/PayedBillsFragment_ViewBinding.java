/*
 * Binds PayedBillsFragment's list and empty-state text to their views by id, and clears them on
 * unbind. Lookup fails at once if either view is missing or has the wrong type. A second unbind
 * throws because target is already null.
 */
package ma.inwi.selfcaremobile.fragment.home.bills;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class PayedBillsFragment_ViewBinding implements Unbinder {
  public PayedBillsFragment target;

  @UiThread
  public PayedBillsFragment_ViewBinding(PayedBillsFragment target, View source) {
    this.target = target;

    // Both lookups must succeed before the fragment uses its views, because each failure throws
    // instead of leaving a null field.
    target.payedBillsListview = Utils.findRequiredViewAsType(source, R.id.payed_bills_listview, "field 'payedBillsListview'", ListView.class);
    target.noBillsFound = Utils.findRequiredViewAsType(source, R.id.no_bills_found, "field 'noBillsFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayedBillsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.payedBillsListview = null;
    target.noBillsFound = null;
  }
}
