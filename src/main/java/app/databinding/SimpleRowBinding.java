/*
 * Holds final references to a simple row's icon, row layout, label text and value text. There is
 * no inflate method or bindable variable, so a concrete subclass builds it.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleRowBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final RelativeLayout rowLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  public SimpleRowBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView iconImage, @NonNull RelativeLayout rowLayout,
      @NonNull TextView labelText, @NonNull TextView valueText) {
    // The base constructor runs first, then each view is stored in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.rowLayout = rowLayout;
    this.labelText = labelText;
    this.valueText = valueText;
  }
}
