/*
 * Wraps a layout whose only referenced view is a ComposeView, so Compose content is set through
 * composeView after inflate().
 */
package app.databinding;

import android.view.View;

import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.ViewDataBinding;

public abstract class ComposeHostBinding extends ViewDataBinding {
  public final ComposeView composeView;
  
  public ComposeHostBinding(Object paramObject, View paramView, int paramInt, ComposeView paramComposeView) {
    super(paramObject, paramView, paramInt);
    this.composeView = paramComposeView;
  }

  public static ComposeHostBinding inflate(android.view.LayoutInflater inflater) {
    // No component can be passed: null goes to inflateInternal along with no parent, so the root
    // is returned unattached.
    return (ComposeHostBinding) ViewDataBinding.inflateInternal(inflater, com.eltara.ma.app.LayoutIds.fragment_compose_dashboard, null, false, null);
  }
}
