/*
 * Binds the single label view of a spinner row holder. The constructor finds the label TextView in
 * the row view and stores it on the holder, and unbind clears that field and the stored target.
 */
package ma.inwi.selfcaremobile.adapter.home.Pass;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class SpinnerPassPaymentAdapter$ViewHolder_ViewBinding implements Unbinder {
  public SpinnerPassPaymentAdapter.ViewHolder target;

  @UiThread
  public SpinnerPassPaymentAdapter$ViewHolder_ViewBinding(SpinnerPassPaymentAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the row layout has no TextView with this id, so the layout
    // and the holder field must stay in step.
    target.label = Utils.findRequiredViewAsType(source, R.id.label, "field 'label'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SpinnerPassPaymentAdapter.ViewHolder target = this.target;
    // A second unbind call fails here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.label = null;
  }
}
