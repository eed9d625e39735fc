/*
 * Binds the two views of a subcategory row holder. The constructor looks up the name TextView and
 * the indicator line in the row view. unbind clears both fields and the stored target, and it
 * fails if it is called twice.
 */
package ma.inwi.selfcaremobile.adapter.home.Pass;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class SubCategoriesRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SubCategoriesRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public SubCategoriesRecyclerViewAdapter$ViewHolder_ViewBinding(
      SubCategoriesRecyclerViewAdapter.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.pass_subcategory_name, "field 'name'", TextView.class);
    // The indicator is fetched as a plain View, so any view type carrying this id is accepted.
    target.lineIndicateur = Utils.findRequiredView(source, R.id.line_indicateur, "field 'lineIndicateur'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategoriesRecyclerViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.lineIndicateur = null;
  }
}
