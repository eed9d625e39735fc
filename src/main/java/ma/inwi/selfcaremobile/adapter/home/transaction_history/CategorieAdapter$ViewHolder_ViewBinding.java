/*
 * Binds the category row's single text view into CategorieAdapter.ViewHolder by id and clears it
 * again in unbind. A second unbind call throws, because the stored holder is then null.
 */
package ma.inwi.selfcaremobile.adapter.home.transaction_history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class CategorieAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CategorieAdapter.ViewHolder target;

  @UiThread
  public CategorieAdapter$ViewHolder_ViewBinding(CategorieAdapter.ViewHolder target, View source) {
    this.target = target;

    target.categorie = Utils.findRequiredViewAsType(source, R.id.categorie, "field 'categorie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CategorieAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target before clearing the field marks this binding as used.
    this.target = null;

    target.categorie = null;
  }
}
