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

/**
 * Holds final references to the toolbar screen's views plus one nested binding.
 */
public abstract class ToolbarScreenBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final FrameLayout frameLayout1;

  /**
   * This field is the included layout's own binding, not a View. Reach its views through this
   * binding, and use its root view to change the visibility of the whole block.
   */
  @NonNull
  public final UsageProgressBinding usageProgressBinding;

  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final View view1;

  @NonNull
  public final View view2;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView textView3;

  /**
   * The arguments follow the field order. Because the nested binding is passed in here, its
   * lifetime matches this binding's.
   */
  public ToolbarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButton1, RelativeLayout relativeLayout1, FrameLayout frameLayout1,
      UsageProgressBinding usageProgressBinding, Guideline guideline1,
      ConstraintLayout constraintLayout1, TextView textView1, TextView textView2,
      ProgressBar progressBar1, View view1, View view2, Guideline guideline2, TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = imageButton1;
    this.relativeLayout1 = relativeLayout1;
    this.frameLayout1 = frameLayout1;
    this.usageProgressBinding = usageProgressBinding;
    this.guideline1 = guideline1;
    this.constraintLayout1 = constraintLayout1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.progressBar1 = progressBar1;
    this.view1 = view1;
    this.view2 = view2;
    this.guideline2 = guideline2;
    this.textView3 = textView3;
  }
}
