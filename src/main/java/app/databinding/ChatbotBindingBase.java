/*
 * Abstract data-binding base that keeps final references to a ComposeView and a ProgressBar, both
 * assigned once by the constructor for subclasses and callers to use.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ChatbotBindingBase extends ViewDataBinding {
  @NonNull
  public final ComposeView composeView;

  @NonNull
  public final ProgressBar progress;

  protected ChatbotBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeView,
      ProgressBar progressBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeView = composeView;
    this.progress = progressBar;
  }
}
