/*
 * Fills the six view fields of a PayedBillsListAdapter.ViewHolder from one inflated row with
 * Utils.findRequiredViewAsType, and clears them on unbind. A missing view or a wrong type throws,
 * naming the field. Since unbind nulls target, it can run once; a second call throws.
 */
package ma.inwi.selfcaremobile.adapter.home.bills;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import ma.inwi.selfcaremobile.R;

public class PayedBillsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so a repeated call can be detected.
   */
  public PayedBillsListAdapter.ViewHolder target;

  @UiThread
  public PayedBillsListAdapter$ViewHolder_ViewBinding(PayedBillsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Lookups search only under source, so the row's layout must hold all six ids with these view
    // classes.
    target.billRef = Utils.findRequiredViewAsType(source, R.id.bill_ref, "field 'billRef'", TextView.class);
    target.billAmount = Utils.findRequiredViewAsType(source, R.id.bill_amount, "field 'billAmount'", TextView.class);
    target.downloadBill = Utils.findRequiredViewAsType(source, R.id.download_bill, "field 'downloadBill'", RelativeLayout.class);
    target.billDate = Utils.findRequiredViewAsType(source, R.id.bill_date, "field 'billDate'", TextView.class);
    target.downloadBillLoader = Utils.findRequiredViewAsType(source, R.id.download_bill_loader, "field 'downloadBillLoader'", AVLoadingIndicatorView.class);
    target.downloadBillContent = Utils.findRequiredViewAsType(source, R.id.download_bill_content, "field 'downloadBillContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayedBillsListAdapter.ViewHolder target = this.target;
    // The local copy lets target be cleared before the fields are emptied.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the holder's references to the row's views.
    target.billRef = null;
    target.billAmount = null;
    target.downloadBill = null;
    target.billDate = null;
    target.downloadBillLoader = null;
    target.downloadBillContent = null;
  }
}
