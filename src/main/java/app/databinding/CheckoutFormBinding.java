/*
 * Holds final references to every view of one large form layout: TextInputLayout and
 * TextInputEditText fields, two check boxes, a ViewFlipper, a NestedScrollView, two progress bars,
 * constraint helpers such as a Barrier, Guidelines and a Group, and a long series of labels and
 * images. Screen code reads input and updates labels through these fields instead of looking views
 * up by id. A concrete subclass calls the constructor with every view in declaration order. The
 * base constructor runs first, then each argument is stored in the field of the same name, and no
 * field is ever reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Abstract because the binding methods required by ViewDataBinding come from a subclass; this
 * class adds no behaviour beyond holding views.
 */
public abstract class CheckoutFormBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final TextView textView1;

  /**
   * TextInputEditText holds the typed text; getText() returns an Editable, so call toString() on
   * it to get a String value.
   */
  @NonNull
  public final TextInputEditText textInputEditText1;

  /**
   * TextInputLayout is the Material wrapper that draws the hint, helper and error text for the
   * edit text inside it, so validation errors are set on a layout field, not on the edit text. The
   * layout file decides which edit text each wrapper contains.
   */
  @NonNull
  public final TextInputLayout textInputLayout1;

  /**
   * ConstraintLayout fields are containers; setting one to GONE hides all of its children with it.
   */
  @NonNull
  public final ConstraintLayout constraintLayout1;

  /**
   * ImageButton is clickable and focusable by default, so it reacts to taps as soon as a click
   * listener is set.
   */
  @NonNull
  public final ImageButton imageButton1;

  /**
   * Typed as plain View, so only generic operations such as visibility, background and click
   * listeners are available without a cast.
   */
  @NonNull
  public final View view1;

  /**
   * A Barrier draws nothing; it sits at the outermost edge of the views it references, so views
   * constrained to it shift when any of those views changes size.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final TextInputEditText textInputEditText2;

  @NonNull
  public final TextInputLayout textInputLayout2;

  /**
   * A Guideline is an invisible anchor at a fixed offset or fraction of its parent; only its
   * layout parameters matter at runtime.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final TextView textView2;

  /**
   * Each CheckBox keeps its own checked state, read through isChecked(). Nothing in this class
   * links the two, so any combination is possible unless other code enforces one.
   */
  @NonNull
  public final CheckBox checkBox1;

  @NonNull
  public final CheckBox checkBox2;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final ConstraintLayout constraintLayout3;

  @NonNull
  public final ConstraintLayout constraintLayout4;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final ConstraintLayout constraintLayout5;

  @NonNull
  public final ConstraintLayout constraintLayout6;

  @NonNull
  public final View view2;

  @NonNull
  public final TextInputEditText textInputEditText3;

  @NonNull
  public final ConstraintLayout constraintLayout7;

  @NonNull
  public final TextInputLayout textInputLayout3;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextInputEditText textInputEditText4;

  @NonNull
  public final TextInputLayout textInputLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout9;

  /**
   * ViewFlipper shows one child at a time, switched with showNext(), showPrevious() or
   * setDisplayedChild(). Hidden children stay inflated, so fields for views inside a hidden page
   * remain valid and keep their state.
   */
  @NonNull
  public final ViewFlipper viewFlipper1;

  @NonNull
  public final ConstraintLayout constraintLayout10;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final Guideline guideline2;

  /**
   * Group visibility is applied to every referenced view, so a visibility set directly on one of
   * those views can be overridden the next time the layout applies the group.
   */
  @NonNull
  public final Group group1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final TextInputEditText textInputEditText5;

  @NonNull
  public final TextInputLayout textInputLayout5;

  @NonNull
  public final TextInputEditText textInputEditText6;

  @NonNull
  public final TextInputLayout textInputLayout6;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextInputEditText textInputEditText7;

  @NonNull
  public final TextInputLayout textInputLayout7;

  /**
   * With an indeterminate style a ProgressBar only needs its visibility toggled; with a
   * determinate style, setProgress() values are clamped to its min to max range.
   */
  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final ConstraintLayout constraintLayout11;

  /**
   * NestedScrollView accepts a single direct child and can be scrolled from code with scrollTo()
   * or smoothScrollTo(), for example to bring an invalid field into view.
   */
  @NonNull
  public final NestedScrollView nestedScrollView1;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ConstraintLayout constraintLayout12;

  @NonNull
  public final ConstraintLayout constraintLayout13;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final ConstraintLayout constraintLayout15;

  @NonNull
  public final ConstraintLayout constraintLayout16;

  @NonNull
  public final TextInputEditText textInputEditText8;

  @NonNull
  public final ConstraintLayout constraintLayout17;

  @NonNull
  public final TextInputLayout textInputLayout8;

  @NonNull
  public final ConstraintLayout constraintLayout18;

  @NonNull
  public final ProgressBar progressBar2;

  @NonNull
  public final ConstraintLayout constraintLayout19;

  @NonNull
  public final ConstraintLayout constraintLayout20;

  @NonNull
  public final View view3;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final ConstraintLayout constraintLayout21;

  @NonNull
  public final ConstraintLayout constraintLayout22;

  /**
   * textView14 through textView28 arrive as one consecutive run of same-typed parameters, so their
   * position in the subclass call alone decides which label each field refers to.
   */
  @NonNull
  public final TextView textView14;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView textView21;

  @NonNull
  public final TextView textView22;

  @NonNull
  public final TextView textView23;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView25;

  @NonNull
  public final TextView textView26;

  @NonNull
  public final TextView textView27;

  @NonNull
  public final TextView textView28;

  @NonNull
  public final ConstraintLayout constraintLayout23;

  @NonNull
  public final ImageView imageView4;

  /**
   * The same holds for textView29 through textView38, which follow imageView4 in the parameter
   * list.
   */
  @NonNull
  public final TextView textView29;

  @NonNull
  public final TextView textView30;

  @NonNull
  public final TextView textView31;

  @NonNull
  public final TextView textView32;

  @NonNull
  public final TextView textView33;

  @NonNull
  public final TextView textView34;

  @NonNull
  public final TextView textView35;

  @NonNull
  public final TextView textView36;

  @NonNull
  public final TextView textView37;

  @NonNull
  public final TextView textView38;

  @NonNull
  public final ConstraintLayout constraintLayout24;

  /**
   * Every parameter after the first three has the name of the field it fills, which makes the
   * assignments easy to check. The call itself is still positional, so a reordered argument list
   * compiles and misbinds silently when neighbouring types match.
   */
  public CheckoutFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout linearLayout1, TextView textView1, TextInputEditText textInputEditText1,
      TextInputLayout textInputLayout1, ConstraintLayout constraintLayout1,
      ImageButton imageButton1, View view1, Barrier barrier1, TextInputEditText textInputEditText2,
      TextInputLayout textInputLayout2, Guideline guideline1, TextView textView2,
      CheckBox checkBox1, CheckBox checkBox2, ConstraintLayout constraintLayout2,
      ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, TextView textView3,
      TextView textView4, TextView textView5, ConstraintLayout constraintLayout5,
      ConstraintLayout constraintLayout6, View view2, TextInputEditText textInputEditText3,
      ConstraintLayout constraintLayout7, TextInputLayout textInputLayout3, ImageView imageView1,
      TextView textView6, TextInputEditText textInputEditText4, TextInputLayout textInputLayout4,
      ConstraintLayout constraintLayout8, ConstraintLayout constraintLayout9,
      ViewFlipper viewFlipper1, ConstraintLayout constraintLayout10, LinearLayout linearLayout2,
      Guideline guideline2, Group group1, ImageView imageView2, LinearLayout linearLayout3,
      TextInputEditText textInputEditText5, TextInputLayout textInputLayout5,
      TextInputEditText textInputEditText6, TextInputLayout textInputLayout6, TextView textView7,
      TextView textView8, TextView textView9, TextView textView10,
      TextInputEditText textInputEditText7, TextInputLayout textInputLayout7,
      ProgressBar progressBar1, TextView textView11, ConstraintLayout constraintLayout11,
      NestedScrollView nestedScrollView1, TextView textView12, LinearLayout linearLayout4,
      ConstraintLayout constraintLayout12, ConstraintLayout constraintLayout13,
      ConstraintLayout constraintLayout14, ConstraintLayout constraintLayout15,
      ConstraintLayout constraintLayout16, TextInputEditText textInputEditText8,
      ConstraintLayout constraintLayout17, TextInputLayout textInputLayout8,
      ConstraintLayout constraintLayout18, ProgressBar progressBar2,
      ConstraintLayout constraintLayout19, ConstraintLayout constraintLayout20, View view3,
      ImageView imageView3, TextView textView13, ConstraintLayout constraintLayout21,
      ConstraintLayout constraintLayout22, TextView textView14, TextView textView15,
      TextView textView16, TextView textView17, TextView textView18, TextView textView19,
      TextView textView20, TextView textView21, TextView textView22, TextView textView23,
      TextView textView24, TextView textView25, TextView textView26, TextView textView27,
      TextView textView28, ConstraintLayout constraintLayout23, ImageView imageView4,
      TextView textView29, TextView textView30, TextView textView31, TextView textView32,
      TextView textView33, TextView textView34, TextView textView35, TextView textView36,
      TextView textView37, TextView textView38, ConstraintLayout constraintLayout24) {
    // Runs before any field assignment, as Java requires; the base class stores the root view and
    // sizes its observed-field table from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.linearLayout1 = linearLayout1;
    this.textView1 = textView1;
    this.textInputEditText1 = textInputEditText1;
    this.textInputLayout1 = textInputLayout1;
    this.constraintLayout1 = constraintLayout1;
    this.imageButton1 = imageButton1;
    this.view1 = view1;
    this.barrier1 = barrier1;
    this.textInputEditText2 = textInputEditText2;
    this.textInputLayout2 = textInputLayout2;
    this.guideline1 = guideline1;
    this.textView2 = textView2;
    this.checkBox1 = checkBox1;
    this.checkBox2 = checkBox2;
    this.constraintLayout2 = constraintLayout2;
    this.constraintLayout3 = constraintLayout3;
    this.constraintLayout4 = constraintLayout4;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.constraintLayout5 = constraintLayout5;
    this.constraintLayout6 = constraintLayout6;
    this.view2 = view2;
    this.textInputEditText3 = textInputEditText3;
    this.constraintLayout7 = constraintLayout7;
    this.textInputLayout3 = textInputLayout3;
    this.imageView1 = imageView1;
    this.textView6 = textView6;
    this.textInputEditText4 = textInputEditText4;
    this.textInputLayout4 = textInputLayout4;
    this.constraintLayout8 = constraintLayout8;
    this.constraintLayout9 = constraintLayout9;
    this.viewFlipper1 = viewFlipper1;
    this.constraintLayout10 = constraintLayout10;
    this.linearLayout2 = linearLayout2;
    this.guideline2 = guideline2;
    this.group1 = group1;
    this.imageView2 = imageView2;
    this.linearLayout3 = linearLayout3;
    this.textInputEditText5 = textInputEditText5;
    this.textInputLayout5 = textInputLayout5;
    this.textInputEditText6 = textInputEditText6;
    this.textInputLayout6 = textInputLayout6;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.textView9 = textView9;
    this.textView10 = textView10;
    this.textInputEditText7 = textInputEditText7;
    this.textInputLayout7 = textInputLayout7;
    this.progressBar1 = progressBar1;
    this.textView11 = textView11;
    this.constraintLayout11 = constraintLayout11;
    this.nestedScrollView1 = nestedScrollView1;
    this.textView12 = textView12;
    this.linearLayout4 = linearLayout4;
    this.constraintLayout12 = constraintLayout12;
    this.constraintLayout13 = constraintLayout13;
    this.constraintLayout14 = constraintLayout14;
    this.constraintLayout15 = constraintLayout15;
    this.constraintLayout16 = constraintLayout16;
    this.textInputEditText8 = textInputEditText8;
    this.constraintLayout17 = constraintLayout17;
    this.textInputLayout8 = textInputLayout8;
    this.constraintLayout18 = constraintLayout18;
    this.progressBar2 = progressBar2;
    this.constraintLayout19 = constraintLayout19;
    this.constraintLayout20 = constraintLayout20;
    this.view3 = view3;
    this.imageView3 = imageView3;
    this.textView13 = textView13;
    this.constraintLayout21 = constraintLayout21;
    this.constraintLayout22 = constraintLayout22;
    this.textView14 = textView14;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.textView21 = textView21;
    this.textView22 = textView22;
    this.textView23 = textView23;
    this.textView24 = textView24;
    this.textView25 = textView25;
    this.textView26 = textView26;
    this.textView27 = textView27;
    this.textView28 = textView28;
    this.constraintLayout23 = constraintLayout23;
    this.imageView4 = imageView4;
    this.textView29 = textView29;
    this.textView30 = textView30;
    this.textView31 = textView31;
    this.textView32 = textView32;
    this.textView33 = textView33;
    this.textView34 = textView34;
    this.textView35 = textView35;
    this.textView36 = textView36;
    this.textView37 = textView37;
    this.textView38 = textView38;
    // To add a view to this binding, add a final field, a constructor parameter at the matching
    // position and an assignment here, and update the subclass call to pass the new view.
    this.constraintLayout24 = constraintLayout24;
  }
}
