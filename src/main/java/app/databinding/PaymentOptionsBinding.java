/*
 * Holds final references to the views of a payment choice layout: three RadioButtons with labels,
 * FrameLayout and RelativeLayout containers, an image button, a NestedScrollView and further
 * labels. A concrete subclass passes all views to the constructor in declared order, and each is
 * stored in the final field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

public abstract class PaymentOptionsBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButton1;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final FrameLayout frameLayout1;

  @NonNull
  public final TextView textView1;

  /**
   * RadioButtons uncheck each other only as direct children of a RadioGroup. If these three sit in
   * separate containers, code must clear the other two when one is checked.
   */
  @NonNull
  public final RadioButton radioButton1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final FrameLayout frameLayout2;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final FrameLayout frameLayout3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final RadioButton radioButton2;

  @NonNull
  public final RelativeLayout relativeLayout3;

  @NonNull
  public final FrameLayout frameLayout4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final RadioButton radioButton3;

  /**
   * NestedScrollView holds a single direct child, so all scrolling content is wrapped inside one
   * container.
   */
  @NonNull
  public final NestedScrollView nestedScrollView1;

  @NonNull
  public final TextView textView6;

  /**
   * Three RelativeLayout, four FrameLayout and three RadioButton parameters repeat the same
   * pattern, so a reordered argument list compiles but binds the wrong option's views.
   */
  public PaymentOptionsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton imageButton1, RelativeLayout relativeLayout1, FrameLayout frameLayout1,
      TextView textView1, RadioButton radioButton1, TextView textView2, TextView textView3,
      FrameLayout frameLayout2, LinearLayout linearLayout1, RelativeLayout relativeLayout2,
      FrameLayout frameLayout3, TextView textView4, RadioButton radioButton2,
      RelativeLayout relativeLayout3, FrameLayout frameLayout4, TextView textView5,
      RadioButton radioButton3, NestedScrollView nestedScrollView1, TextView textView6) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButton1 = imageButton1;
    this.relativeLayout1 = relativeLayout1;
    this.frameLayout1 = frameLayout1;
    this.textView1 = textView1;
    this.radioButton1 = radioButton1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.frameLayout2 = frameLayout2;
    this.linearLayout1 = linearLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.frameLayout3 = frameLayout3;
    this.textView4 = textView4;
    this.radioButton2 = radioButton2;
    this.relativeLayout3 = relativeLayout3;
    this.frameLayout4 = frameLayout4;
    this.textView5 = textView5;
    this.radioButton3 = radioButton3;
    this.nestedScrollView1 = nestedScrollView1;
    this.textView6 = textView6;
  }
}
