/*
 * Binds the six views of a CvmOfferAdapter.ViewHolder from an inflated item_cvm_offer row and
 * clears them on unbind.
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

public class CvmOfferAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CvmOfferAdapter.ViewHolder target;

  @UiThread
  public CvmOfferAdapter$ViewHolder_ViewBinding(CvmOfferAdapter.ViewHolder target,
      View source) {
    // Kept so that unbind can null this holder's fields later.
    this.target = target;

    // A missing id, or a view of the wrong type, makes ButterKnife throw with the field named in
    // the message.
    target.offerIcon = Utils.findRequiredViewAsType(source, ViewIds.offerIcon, "field 'offerIcon'", ImageView.class);
    target.offerTitle = Utils.findRequiredViewAsType(source, ViewIds.offerTitle, "field 'offerTitle'", TextView.class);
    // The field leftDaysLayout is looked up by the leftDaysLayoutOffer id, which matches the
    // annotation on the holder.
    target.leftDaysLayout = Utils.findRequiredViewAsType(source, ViewIds.leftDaysLayoutOffer, "field 'leftDaysLayout'", RelativeLayout.class);
    target.leftDays = Utils.findRequiredViewAsType(source, ViewIds.leftDays, "field 'leftDays'", TextView.class);
    target.offerDescription = Utils.findRequiredViewAsType(source, ViewIds.offerDescription, "field 'offerDescription'", TextView.class);
    target.profiteBtn = Utils.findRequiredViewAsType(source, ViewIds.profiteBtn, "field 'profiteBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CvmOfferAdapter.ViewHolder target = this.target;
    // A second unbind throws because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.offerIcon = null;
    target.offerTitle = null;
    target.leftDaysLayout = null;
    target.leftDays = null;
    target.offerDescription = null;
    target.profiteBtn = null;
  }
}
