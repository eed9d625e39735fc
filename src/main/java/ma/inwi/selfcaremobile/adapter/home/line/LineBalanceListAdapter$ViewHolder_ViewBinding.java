/*
 * Binds the views of one balance row to the fields of a LineBalanceListAdapter.ViewHolder, then
 * releases them. The constructor looks up each view by id inside the row and stores it on the
 * holder. unbind may run only once, and after it the holder keeps no view references.
 */
package ma.inwi.selfcaremobile.adapter.home.line;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class LineBalanceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LineBalanceListAdapter.ViewHolder target;

  @UiThread
  public LineBalanceListAdapter$ViewHolder_ViewBinding(LineBalanceListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id to exist in the row and the view to have the stated type; otherwise
    // it fails with an error that names the field from the description string.
    target.nomBalance = Utils.findRequiredViewAsType(source, R.id.line_balance_item_title, "field 'nomBalance'", TextView.class);
    target.triangleView = Utils.findRequiredViewAsType(source, R.id.line_balance_item_triangle, "field 'triangleView'", ImageView.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.line_balance_item_layout, "field 'balanceLayout'", LinearLayout.class);
    target.indicateur = Utils.findRequiredViewAsType(source, R.id.line_balance_item_indicateur, "field 'indicateur'", ImageView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.line_balance_item_value, "field 'value'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LineBalanceListAdapter.ViewHolder target = this.target;
    // A second unbind finds target already nulled below and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nomBalance = null;
    target.triangleView = null;
    target.balanceLayout = null;
    target.indicateur = null;
    target.value = null;
  }
}
