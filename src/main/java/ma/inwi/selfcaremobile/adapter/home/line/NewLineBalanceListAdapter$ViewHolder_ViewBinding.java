/*
 * Binds the views of a NewLineBalanceListAdapter row to the fields of its ViewHolder and clears
 * them on unbind. These include the sub-category grid, the details block and a plain View. All
 * lookups run once in the constructor against the row root. unbind may run only once and leaves
 * the holder with no view references.
 */
package ma.inwi.selfcaremobile.adapter.home.line;

import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class NewLineBalanceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public NewLineBalanceListAdapter.ViewHolder target;

  @UiThread
  public NewLineBalanceListAdapter$ViewHolder_ViewBinding(NewLineBalanceListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each typed lookup needs the id to exist in the row and the view to have the stated type;
    // otherwise it fails with an error naming the field.
    target.nomBalance = Utils.findRequiredViewAsType(source, R.id.line_balance_item_title, "field 'nomBalance'", TextView.class);
    target.triangleView = Utils.findRequiredViewAsType(source, R.id.line_balance_item_triangle, "field 'triangleView'", ImageView.class);
    target.balanceLayout = Utils.findRequiredViewAsType(source, R.id.line_balance_item_layout, "field 'balanceLayout'", LinearLayout.class);
    target.indicateur = Utils.findRequiredViewAsType(source, R.id.line_balance_item_indicateur, "field 'indicateur'", ImageView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.subcategories, "field 'gridView'", GridView.class);
    target.showDetails = Utils.findRequiredViewAsType(source, R.id.show_details, "field 'showDetails'", LinearLayout.class);
    // The plain view is fetched without a type check, since its field is declared as View.
    target.view = Utils.findRequiredView(source, R.id.view, "field 'view'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NewLineBalanceListAdapter.ViewHolder target = this.target;
    // Guards against a repeat unbind: target is nulled just below, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nomBalance = null;
    target.triangleView = null;
    target.balanceLayout = null;
    target.indicateur = null;
    target.gridView = null;
    target.showDetails = null;
    target.view = null;
  }
}
