/*
 * Abstract binding for a bottom sheet layout; it keeps the root ConstraintLayout, a close button
 * container and a slide handle view as final fields, which a concrete subclass supplies through
 * the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class RenveLinBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final RelativeLayout closeButton;

  @NonNull
  public final View imgSlide;

  protected RenveLinBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout,
      RelativeLayout closeButton,
      View imgSlide) {
    // The local field count comes from the subclass and is passed straight to the superclass; the
    // three views are stored unchanged.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.imgSlide = imgSlide;
  }
}
