/*
 * Abstract holder for a row layout's five views: a leading icon, a title, an arrow icon, a
 * subtitle and a value text, each kept in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextRowBinding extends ViewDataBinding {
  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView valueText;

  /**
   * Arguments are stored in the order received, with no checks. A subclass that swaps two TextView
   * arguments puts those views into the wrong fields without any error.
   */
  public IconTextRowBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageView leadingIcon, @NonNull TextView titleText,
      @NonNull ImageView arrowIcon, @NonNull TextView subtitleText, @NonNull TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.leadingIcon = leadingIcon;
    this.titleText = titleText;
    this.arrowIcon = arrowIcon;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}
