/*
 * Wires a SpinerAdapter row holder to its layout: the constructor looks up the label view in the
 * row and stores it on the holder, and unbind later clears that reference.
 */
package ma.inwi.selfcaremobile.adapter.home.mes_services;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class SpinerAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SpinerAdapter.ViewHolder target;

  @UiThread
  public SpinerAdapter$ViewHolder_ViewBinding(SpinerAdapter.ViewHolder target, View source) {
    this.target = target;

    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpinerAdapter.ViewHolder target = this.target;
    // A second unbind call fails here, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
