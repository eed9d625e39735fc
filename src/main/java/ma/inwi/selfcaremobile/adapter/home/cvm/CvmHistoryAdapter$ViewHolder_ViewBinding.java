/*
 * Binds the six views of a CvmHistoryAdapter.ViewHolder from an inflated item_cvm_history row and
 * clears them on unbind, so the holder no longer refers to those views.
 */
package ma.inwi.selfcaremobile.adapter.home.cvm;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.ViewIds;

public class CvmHistoryAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CvmHistoryAdapter.ViewHolder target;

  @UiThread
  public CvmHistoryAdapter$ViewHolder_ViewBinding(CvmHistoryAdapter.ViewHolder target,
      View source) {
    // Stored so that unbind can clear this same holder.
    this.target = target;

    // Each id must exist in the row with the stated type; otherwise ButterKnife throws and names
    // the field.
    target.historyIcon = Utils.findRequiredViewAsType(source, ViewIds.historyIcon, "field 'historyIcon'", ImageView.class);
    target.historyTitle = Utils.findRequiredViewAsType(source, ViewIds.historyTitle, "field 'historyTitle'", TextView.class);
    // restDays is bound as a RelativeLayout, the container the adapter shows or hides for each
    // item.
    target.restDays = Utils.findRequiredViewAsType(source, ViewIds.restDays, "field 'restDays'", RelativeLayout.class);
    target.leftDays = Utils.findRequiredViewAsType(source, ViewIds.leftDays, "field 'leftDays'", TextView.class);
    target.month = Utils.findRequiredViewAsType(source, ViewIds.month, "field 'month'", TextView.class);
    target.historyDescription = Utils.findRequiredViewAsType(source, ViewIds.historyDescription, "field 'historyDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CvmHistoryAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, since the first call drops the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyIcon = null;
    target.historyTitle = null;
    target.restDays = null;
    target.leftDays = null;
    target.month = null;
    target.historyDescription = null;
  }
}
