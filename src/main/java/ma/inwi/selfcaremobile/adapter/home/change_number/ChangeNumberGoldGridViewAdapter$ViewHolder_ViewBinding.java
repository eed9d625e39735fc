/*
 * Attaches the two views of one change-number grid cell to its ViewHolder's fields by looking them
 * up by id in the inflated cell, and clears those fields again on unbind.
 */
package ma.inwi.selfcaremobile.adapter.home.change_number;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class ChangeNumberGoldGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ChangeNumberGoldGridViewAdapter.ViewHolder target;

  @UiThread
  public ChangeNumberGoldGridViewAdapter$ViewHolder_ViewBinding(ChangeNumberGoldGridViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.numero = Utils.findRequiredViewAsType(source, R.id.changenumber_grid_item_text, "field 'numero'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.changenumber_grid_item_layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChangeNumberGoldGridViewAdapter.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a second unbind call finds it null
    // and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numero = null;
    target.layout = null;
  }
}
