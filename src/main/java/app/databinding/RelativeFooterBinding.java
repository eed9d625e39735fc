/*
 * Keeps three final view references, a ConstraintLayout container, a RelativeLayout named time and
 * a plain View, stored by the constructor in argument order after ViewDataBinding receives the
 * component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeFooterBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final RelativeLayout time;

  @NonNull
  public final View view;

  public RelativeFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, RelativeLayout time, View view) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.time = time;
    this.view = view;
  }
}
