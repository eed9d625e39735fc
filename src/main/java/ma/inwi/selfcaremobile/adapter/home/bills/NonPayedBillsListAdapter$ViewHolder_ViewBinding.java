/*
 * Fills the view fields of a NonPayedBillsListAdapter.ViewHolder from one inflated row, and clears
 * them again on unbind. The constructor finds each of the ten ids under source with
 * Utils.findRequiredViewAsType. That call throws if a view is missing or has another type, and the
 * quoted field name is used in its error text. Because unbind nulls target, it can run once; a
 * second call throws.
 */
package ma.inwi.selfcaremobile.adapter.home.bills;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import ma.inwi.selfcaremobile.R;

public class NonPayedBillsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder whose fields are filled. unbind sets it to null, and that is how a repeated unbind
   * is detected.
   */
  public NonPayedBillsListAdapter.ViewHolder target;

  @UiThread
  public NonPayedBillsListAdapter$ViewHolder_ViewBinding(NonPayedBillsListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup searches only the views under source, so source must be a row whose layout holds
    // every id below with the matching view class.
    target.selectBillLayout = Utils.findRequiredViewAsType(source, R.id.select_bill_layout, "field 'selectBillLayout'", RelativeLayout.class);
    target.billRef = Utils.findRequiredViewAsType(source, R.id.bill_ref, "field 'billRef'", TextView.class);
    target.limitDate = Utils.findRequiredViewAsType(source, R.id.limit_date, "field 'limitDate'", TextView.class);
    target.billDate = Utils.findRequiredViewAsType(source, R.id.bill_date, "field 'billDate'", TextView.class);
    target.amount = Utils.findRequiredViewAsType(source, R.id.amount, "field 'amount'", TextView.class);
    target.billAmount = Utils.findRequiredViewAsType(source, R.id.bill_amount, "field 'billAmount'", TextView.class);
    target.downloadBill = Utils.findRequiredViewAsType(source, R.id.download_bill, "field 'downloadBill'", RelativeLayout.class);
    target.icSelectBill = Utils.findRequiredViewAsType(source, R.id.ic_select_bill, "field 'icSelectBill'", ImageView.class);
    target.downloadBillLoader = Utils.findRequiredViewAsType(source, R.id.download_bill_loader, "field 'downloadBillLoader'", AVLoadingIndicatorView.class);
    target.downloadBillContent = Utils.findRequiredViewAsType(source, R.id.download_bill_content, "field 'downloadBillContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NonPayedBillsListAdapter.ViewHolder target = this.target;
    // The null check makes unbind one-shot. The reference is read into a local first so it can be
    // cleared before the fields are emptied.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the holder's references to the row's views, so they are no longer
    // reachable through it.
    target.selectBillLayout = null;
    target.billRef = null;
    target.limitDate = null;
    target.billDate = null;
    target.amount = null;
    target.billAmount = null;
    target.downloadBill = null;
    target.icSelectBill = null;
    target.downloadBillLoader = null;
    target.downloadBillContent = null;
  }
}
