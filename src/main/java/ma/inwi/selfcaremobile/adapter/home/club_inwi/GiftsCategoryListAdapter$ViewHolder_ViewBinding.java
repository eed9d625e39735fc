/*
 * Copies the nine views of one gift category row into the holder's fields by id, and sets each of
 * those fields back to null on unbind. Each lookup carries a description of its field so that a
 * missing id can be named. All views except divider are fetched cast to their declared widget
 * type.
 */
package ma.inwi.selfcaremobile.adapter.home.club_inwi;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import ma.inwi.selfcaremobile.R;

public class GiftsCategoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GiftsCategoryListAdapter.ViewHolder target;

  @UiThread
  public GiftsCategoryListAdapter$ViewHolder_ViewBinding(GiftsCategoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.categoryCode = Utils.findRequiredViewAsType(source, R.id.gifts_category_code, "field 'categoryCode'", TextView.class);
    target.categoryIcon = Utils.findRequiredViewAsType(source, R.id.gifts_category_icon, "field 'categoryIcon'", ImageView.class);
    target.categoryDropDown = Utils.findRequiredViewAsType(source, R.id.gifts_category_drop_down, "field 'categoryDropDown'", ImageView.class);
    target.iconLoader = Utils.findRequiredViewAsType(source, R.id.loader_gifts_category, "field 'iconLoader'", AVLoadingIndicatorView.class);
    target.categoryItem = Utils.findRequiredViewAsType(source, R.id.gifts_category_item, "field 'categoryItem'", RelativeLayout.class);
    // divider is declared as a plain View, so it is fetched with findRequiredView and needs no
    // cast.
    target.divider = Utils.findRequiredView(source, R.id.divider_category, "field 'divider'");
    target.hiddenLayout = Utils.findRequiredViewAsType(source, R.id.gifts_category_hidden_layout, "field 'hiddenLayout'", LinearLayout.class);
    target.giftsList = Utils.findRequiredViewAsType(source, R.id.gifts_list, "field 'giftsList'", RecyclerView.class);
    target.noGiftFound = Utils.findRequiredViewAsType(source, R.id.no_gift_found, "field 'noGiftFound'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftsCategoryListAdapter.ViewHolder target = this.target;
    // Unbinding a second time throws, because the first call has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryCode = null;
    target.categoryIcon = null;
    target.categoryDropDown = null;
    target.iconLoader = null;
    target.categoryItem = null;
    target.divider = null;
    target.hiddenLayout = null;
    target.giftsList = null;
    target.noGiftFound = null;
  }
}
