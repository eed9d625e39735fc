/*
 * Binds the title, value, validity-date block and validity-date text of a sub-category grid cell
 * to the fields of SubCategorieGridViewAdapter.ViewHolder, and clears them again on unbind, which
 * may run only once.
 */
package ma.inwi.selfcaremobile.adapter.home.line;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class SubCategorieGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SubCategorieGridViewAdapter.ViewHolder target;

  @UiThread
  public SubCategorieGridViewAdapter$ViewHolder_ViewBinding(SubCategorieGridViewAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup needs the id inside the cell and a view of the stated type; otherwise it fails
    // with an error naming the field.
    target.titre = Utils.findRequiredViewAsType(source, R.id.titre, "field 'titre'", TextView.class);
    target.value = Utils.findRequiredViewAsType(source, R.id.value, "field 'value'", TextView.class);
    target.validityDateLayout = Utils.findRequiredViewAsType(source, R.id.validity_date_layout, "field 'validityDateLayout'", LinearLayout.class);
    target.validityDate = Utils.findRequiredViewAsType(source, R.id.validity_date, "field 'validityDate'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubCategorieGridViewAdapter.ViewHolder target = this.target;
    // A repeat unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titre = null;
    target.value = null;
    target.validityDateLayout = null;
    target.validityDate = null;
  }
}
