/*
 * Connects an action grid item's views to its ViewHolder. The constructor finds the text view and
 * the layout in the inflated item by id and stores them, typed, in the holder's fields. unbind
 * later clears those fields and the stored holder, so it may run only once per binding.
 */
package ma.inwi.selfcaremobile.adapter.home.transaction_history;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class ActionGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public ActionGridViewAdapter.ViewHolder target;

  @UiThread
  public ActionGridViewAdapter$ViewHolder_ViewBinding(ActionGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.numero = Utils.findRequiredViewAsType(source, R.id.changenumber_grid_item_text, "field 'numero'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.changenumber_grid_item_layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionGridViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes a second unbind call fail the check above.
    this.target = null;

    target.numero = null;
    target.layout = null;
  }
}
