/*
 * Holds six views of one item layout: a delete ImageButton, four TextViews and an ImageView.
 * Because the class is abstract, a subclass creates it by passing the views in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton deleteButton;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView badgeText;

  /**
   * The four TextView parameters share a type, so swapping them compiles but binds the wrong text
   * views.
   */
  public ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton deleteButton, TextView nameText, TextView valueText, TextView labelText,
      ImageView iconView, TextView badgeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.nameText = nameText;
    this.valueText = valueText;
    this.labelText = labelText;
    this.iconView = iconView;
    this.badgeText = badgeText;
  }
}
