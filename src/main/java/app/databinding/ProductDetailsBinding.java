/*
 * Holds final references to the views of a product details layout: a MaterialButton, an image,
 * amount and number labels, a Group, several ConstraintLayouts and two plain View fields. A
 * concrete subclass passes every view to the constructor in order. Four labels are stored under
 * descriptive names; the rest keep the parameter's own name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ProductDetailsBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton materialButton1;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final TextView feesAmount;

  @NonNull
  public final ConstraintLayout constraintLayout1;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView textView5;

  /**
   * Changing this Group's visibility changes every view it references together.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final TextView currentNumber;

  @NonNull
  public final TextView newNumber;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView priceAmount;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  /**
   * Plain View, so without a cast only generic View operations such as visibility and background
   * apply.
   */
  @NonNull
  public final View view1;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final View view2;

  /**
   * The renamed fields explain the gaps in the numbered TextView fields: textView4 becomes
   * feesAmount, textView6 and textView7 become currentNumber and newNumber, and textView10 becomes
   * priceAmount. That is why there is no textView4, 6, 7 or 10 field.
   */
  public ProductDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton materialButton1, ImageView imageView1, TextView textView1, TextView textView2,
      TextView textView3, RelativeLayout relativeLayout1, TextView textView4,
      ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, TextView textView5,
      Group group1, TextView textView6, TextView textView7, TextView textView8, TextView textView9,
      TextView textView10, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4,
      ConstraintLayout constraintLayout5, View view1, TextView textView11, TextView textView12,
      ConstraintLayout constraintLayout6, TextView textView13, View view2) {
    // Runs before the assignments; the base class stores the root and sizes its observed-field
    // table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.materialButton1 = materialButton1;
    this.imageView1 = imageView1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.relativeLayout1 = relativeLayout1;
    this.feesAmount = textView4;
    this.constraintLayout1 = constraintLayout1;
    this.constraintLayout2 = constraintLayout2;
    this.textView5 = textView5;
    this.group1 = group1;
    // currentNumber and newNumber are adjacent TextView parameters, so swapping them at the call
    // site compiles and shows each value in the other's place.
    this.currentNumber = textView6;
    this.newNumber = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.priceAmount = textView10;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.constraintLayout5 = constraintLayout5;
    this.view1 = view1;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.constraintLayout6 = constraintLayout6;
    this.textView13 = textView13;
    this.view2 = view2;
  }
}
