/*
 * Abstract ViewDataBinding base that passes its binding component, root and field count up to
 * ViewDataBinding and keeps a single ImageView as a public final icon field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconItemBindingBase extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  protected IconItemBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
  }
}
