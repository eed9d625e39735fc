/*
 * Binds the title, logo and container fields of InfoBucketAdapter.ViewHolder to a bouquet row's
 * views and clears them again on unbind.
 */
package ma.inwi.selfcaremobile.adapter.home.mes_services;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class InfoBucketAdapter$ViewHolder_ViewBinding implements Unbinder {
  public InfoBucketAdapter.ViewHolder target;

  @UiThread
  public InfoBucketAdapter$ViewHolder_ViewBinding(InfoBucketAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row lacks the id or the view is of
    // another type.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.logo = Utils.findRequiredViewAsType(source, R.id.logo, "field 'logo'", ImageView.class);
    target.itemContainer = Utils.findRequiredViewAsType(source, R.id.item_container, "field 'itemContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InfoBucketAdapter.ViewHolder target = this.target;
    // Nulling target first makes any second unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.logo = null;
    target.itemContainer = null;
  }
}
