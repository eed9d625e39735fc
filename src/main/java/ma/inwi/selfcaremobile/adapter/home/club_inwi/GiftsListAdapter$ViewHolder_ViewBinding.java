/*
 * Wires the gift row's views into a GiftsListAdapter.ViewHolder: the constructor looks up four
 * TextViews, the offer RelativeLayout and a plain divider View by id and stores them in the
 * holder, and unbind nulls them again. ButterKnife.bind in the holder constructor creates this
 * object.
 */
package ma.inwi.selfcaremobile.adapter.home.club_inwi;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class GiftsListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GiftsListAdapter.ViewHolder target;

  @UiThread
  public GiftsListAdapter$ViewHolder_ViewBinding(GiftsListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.giftTitle = Utils.findRequiredViewAsType(source, R.id.gift_title, "field 'giftTitle'", TextView.class);
    target.giftDescription = Utils.findRequiredViewAsType(source, R.id.gift_description, "field 'giftDescription'", TextView.class);
    target.benefitGift = Utils.findRequiredViewAsType(source, R.id.benefit_gift, "field 'benefitGift'", TextView.class);
    target.offerGift = Utils.findRequiredViewAsType(source, R.id.offer_gift, "field 'offerGift'", RelativeLayout.class);
    // findRequiredView only checks that the id is present, so the divider may be any View type;
    // the typed lookups above also check the class.
    target.divider = Utils.findRequiredView(source, R.id.divider_gift, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftsListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.points = null;
    target.giftTitle = null;
    target.giftDescription = null;
    target.benefitGift = null;
    target.offerGift = null;
    target.divider = null;
  }
}
