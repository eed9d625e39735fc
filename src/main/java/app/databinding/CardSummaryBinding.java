/*
 * Keeps final references to four views of a summary card, a ConstraintLayout container, two
 * TextViews and a plain View divider, set once by the constructor after ViewDataBinding receives
 * the component, root and local field count.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CardSummaryBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView contentText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView subtitleText;

  public CardSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout container, TextView contentText, View divider, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentText = contentText;
    this.divider = divider;
    this.subtitleText = subtitleText;
  }
}
