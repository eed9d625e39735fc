/*
 * Holds final references to the views of a header with a close button, a progress bar and several
 * text views. Two Guidelines and two ConstraintLayouts fix the positions. Fields are set once by
 * the constructor; there is no inflate method and there are no layout variables, so any changes to
 * progress or text come from the code that holds this binding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressHeaderBinding2 extends ViewDataBinding {

    public final TextView textView1;

    public final ImageButton closeButton;

    public final Guideline guideline1;

    public final ConstraintLayout constraintLayout1;

    public final ConstraintLayout constraintLayout2;

    public final TextView textView2;

    public final Guideline guideline2;

    public final RelativeLayout relativeLayout;

    public final TextView textView3;

    public final TextView textView4;

    public final ProgressBar progressBar;

    public final TextView textView5;

    public final TextView textView6;

    public final TextView nameText;

    /**
     * The imageButton argument becomes closeButton; the other arguments keep their names. The many
     * TextView arguments must come in layout order, because swapping them still compiles.
     */
    public ProgressHeaderBinding2(Object obj, View view, int i, TextView textView1, ImageButton imageButton, Guideline guideline1, ConstraintLayout constraintLayout1, ConstraintLayout constraintLayout2, TextView textView2, Guideline guideline2, RelativeLayout relativeLayout, TextView textView3, TextView textView4, ProgressBar progressBar, TextView textView5, TextView textView6, TextView nameText) {
        super(obj, view, i);
        this.textView1 = textView1;
        this.closeButton = imageButton;
        this.guideline1 = guideline1;
        this.constraintLayout1 = constraintLayout1;
        this.constraintLayout2 = constraintLayout2;
        this.textView2 = textView2;
        this.guideline2 = guideline2;
        this.relativeLayout = relativeLayout;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.progressBar = progressBar;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.nameText = nameText;
    }
}
