/*
 * Holds final references to the views of a toolbar-style screen: a back button, title and price
 * labels, a validate control, a progress bar, overlay and click-interceptor views, Guidelines,
 * containers and a nested UsageProgressBinding for the steps header. A concrete subclass supplies
 * them to the constructor in order, and each is stored once.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout priceLayout;

  @NonNull
  public final FrameLayout frameLayout1;

  /**
   * Holds a UsageProgressBinding object, not a View, so its views are reached through that
   * binding's own fields.
   */
  @NonNull
  public final UsageProgressBinding stepsHeader;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView validateButton;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final View overlayView;

  @NonNull
  public final View clickInterceptor;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView priceText;

  public final ConstraintLayout StepView;

  public ToolbarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButton1, RelativeLayout priceLayout, FrameLayout frameLayout1,
      UsageProgressBinding stepsHeader, Guideline guideline1,
      ConstraintLayout constraintLayout1, TextView titleText, TextView validateButton,
      ProgressBar progressBar1, View overlayView, View clickInterceptor, Guideline guideline2, TextView priceText,
      ConstraintLayout StepView) {
    // Base constructor first; it stores the root and sizes the observed-field table from
    // _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    // Only backButton is renamed from its parameter, imageButton1; every other field keeps its
    // parameter's name.
    this.backButton = imageButton1;
    this.priceLayout = priceLayout;
    this.frameLayout1 = frameLayout1;
    this.stepsHeader = stepsHeader;
    this.guideline1 = guideline1;
    this.constraintLayout1 = constraintLayout1;
    this.titleText = titleText;
    this.validateButton = validateButton;
    this.progressBar1 = progressBar1;
    this.overlayView = overlayView;
    this.clickInterceptor = clickInterceptor;
    this.guideline2 = guideline2;
    this.priceText = priceText;
    this.StepView = StepView;
  }
}
