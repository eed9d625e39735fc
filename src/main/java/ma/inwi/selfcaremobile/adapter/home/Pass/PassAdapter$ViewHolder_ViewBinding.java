/*
 * Looks up every view that PassAdapter.ViewHolder needs inside one inflated list item, stores each
 * in the matching holder field, and can later clear them again. The constructor does all lookups
 * in one pass. unbind reverses that by nulling both the target reference and every field, and it
 * may run only once per binding.
 */
package ma.inwi.selfcaremobile.adapter.home.Pass;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ma.inwi.selfcaremobile.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * ButterKnife.bind in PassAdapter.ViewHolder reaches this class, which keeps the holder it filled
 * so unbind can clear it.
 */
public class PassAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind; null marks the bindings as cleared.
   */
  public PassAdapter.ViewHolder target;

  @UiThread
  public PassAdapter$ViewHolder_ViewBinding(PassAdapter.ViewHolder target, View source) {
    this.target = target;

    target.paymentModeLayout = Utils.findRequiredViewAsType(source, R.id.payment_mode_layout, "field 'paymentModeLayout'", LinearLayout.class);
    target.activateOnbill = Utils.findRequiredViewAsType(source, R.id.activate_onbill, "field 'activateOnbill'", TextView.class);
    target.activateRecharge = Utils.findRequiredViewAsType(source, R.id.activate_recharge, "field 'activateRecharge'", TextView.class);
    target.activateCard = Utils.findRequiredViewAsType(source, R.id.activate_card, "field 'activateCard'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.pass_item_title, "field 'title'", TextView.class);
    // These three fields are plain View, so they are stored without any type check.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
    target.divider1 = Utils.findRequiredView(source, R.id.dividerView, "field 'divider1'");
    target.indicator = Utils.findRequiredViewAsType(source, R.id.services_item_viewpager_indicator, "field 'indicator'", CircleIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.services_item_viewpager, "field 'viewPager'", ViewPager.class);
    target.itemTopLayout = Utils.findRequiredViewAsType(source, R.id.services_item, "field 'itemTopLayout'", RelativeLayout.class);
    target.hiddenLayout = Utils.findRequiredViewAsType(source, R.id.services_item_hidden_layout, "field 'hiddenLayout'", LinearLayout.class);
    target.layoutPass = Utils.findRequiredViewAsType(source, R.id.layout_pass, "field 'layoutPass'", LinearLayout.class);
    target.indicateur = Utils.findRequiredViewAsType(source, R.id.services_item_indicateur, "field 'indicateur'", ImageView.class);
    target.serviceIcone = Utils.findRequiredViewAsType(source, R.id.services_item_img, "field 'serviceIcone'", ImageView.class);
    target.bouquetList = Utils.findRequiredViewAsType(source, R.id.bouquet_listview, "field 'bouquetList'", RecyclerView.class);
    target.listviewContainer = Utils.findRequiredViewAsType(source, R.id.services_listview_container, "field 'listviewContainer'", RelativeLayout.class);
    target.viewpagerContainer = Utils.findRequiredViewAsType(source, R.id.services_item_viewpager_container, "field 'viewpagerContainer'", RelativeLayout.class);
    target.payByError = Utils.findRequiredViewAsType(source, R.id.pay_by_error, "field 'payByError'", TextInputLayout.class);
    target.subCategoriesRecyclerView = Utils.findRequiredViewAsType(source, R.id.subcategories_recycler_view, "field 'subCategoriesRecyclerView'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PassAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so callers must pair each binding with
    // exactly one unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding counts as cleared even
    // though the holder object itself stays alive.
    this.target = null;

    target.paymentModeLayout = null;
    target.activateOnbill = null;
    target.activateRecharge = null;
    target.activateCard = null;
    target.title = null;
    target.divider = null;
    target.view = null;
    target.divider1 = null;
    target.indicator = null;
    target.viewPager = null;
    target.itemTopLayout = null;
    target.hiddenLayout = null;
    target.layoutPass = null;
    target.indicateur = null;
    target.serviceIcone = null;
    target.bouquetList = null;
    target.listviewContainer = null;
    target.viewpagerContainer = null;
    target.payByError = null;
    target.subCategoriesRecyclerView = null;
  }
}
