/*
 * Abstract data-binding holder with an image, top and bottom ConstraintLayouts, an icon and a
 * text. Each is passed once to the constructor and stored in a final public field of the same
 * name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TopBottomBinding extends ViewDataBinding {


  public final ImageView image;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final ImageView icon;

  public final TextView text;

  public TopBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image, ConstraintLayout topLayout, ConstraintLayout bottomLayout, ImageView icon,
      TextView text) {
    // Superclass setup runs before the five fields are assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.icon = icon;
    this.text = text;
  }
}
