/*
 * Holds the views of one list row: a label, a value, an arrow icon, a hint text and a plain View
 * field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListRowBinding extends ViewDataBinding {
    public final View closeButton;
    public final TextView labelText;
    public final TextView valueText;
    public final ImageView arrowIcon;
    public final TextView hintText;

    /**
     * The rowDivider argument is stored in the field closeButton; the other arguments fill
     * same-named fields.
     */
    public ListRowBinding(Object _bindingComponent, View _root,
          int _localFieldCount, View rowDivider, TextView labelText,
          TextView valueText, ImageView arrowIcon, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = rowDivider;
    this.labelText = labelText;
    this.valueText = valueText;
    this.arrowIcon = arrowIcon;
    this.hintText = hintText;
  }
}
