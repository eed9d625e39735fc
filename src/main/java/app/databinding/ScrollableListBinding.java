/*
 * Holds final references to the views of a scrollable screen: a NestedScrollView, a RecyclerView,
 * a Barrier, a progress bar and many text, image and layout views. The constructor stores each
 * view once, renaming a few arguments, and the class has no inflate method or layout variables.
 * Readers of the binding fill the text fields and toggle progress; nothing here reacts to data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollableListBinding extends ViewDataBinding {

    /**
     * The Barrier follows the furthest edge of the views it references, so constraints tied to it
     * shift as those views change size.
     */
    public final Barrier barrier;

    public final RecyclerView recyclerView;

    public final TextView textView1;

    public final RelativeLayout relativeLayout1;

    public final TextView dateText;

    public final TextView textView3;

    public final ImageView imageView1;

    public final TextView textView4;

    public final TextView textView5;

    public final TextView textView6;

    public final RelativeLayout relativeLayout2;

    public final ImageView imageView2;

    public final ConstraintLayout constraintLayout1;

    public final TextView textView7;

    public final ConstraintLayout constraintLayout2;

    public final TextView textView8;

    public final ProgressBar progress;

    public final NestedScrollView scrollContainer;

    public final TextView textView9;

    public final TextView textView10;

    public final RelativeLayout relativeLayout3;

    public final TextView textView11;

    public final TextView valueText;

    public final TextView textView13;

    public final View view1;

    public final TextView titleText;

    /**
     * Several fields differ from their argument names: textView2 becomes dateText, textView12
     * valueText, progressBar progress and nestedScrollView scrollContainer. That is why no
     * textView2 or textView12 field exists. The many TextView arguments share a type, so
     * reordering them compiles but binds fields to the wrong views.
     */
    public ScrollableListBinding(Object obj, View view, int i, Barrier barrier, RecyclerView recyclerView, TextView textView1, RelativeLayout relativeLayout1, TextView textView2, TextView textView3, ImageView imageView1, TextView textView4, TextView textView5, TextView textView6, RelativeLayout relativeLayout2, ImageView imageView2, ConstraintLayout constraintLayout1, TextView textView7, ConstraintLayout constraintLayout2, TextView textView8, ProgressBar progressBar, NestedScrollView nestedScrollView, TextView textView9, TextView textView10, RelativeLayout relativeLayout3, TextView textView11, TextView textView12, TextView textView13, View view1, TextView titleText) {
        super(obj, view, i);
        this.barrier = barrier;
        this.recyclerView = recyclerView;
        this.textView1 = textView1;
        this.relativeLayout1 = relativeLayout1;
        this.dateText = textView2;
        this.textView3 = textView3;
        this.imageView1 = imageView1;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.relativeLayout2 = relativeLayout2;
        this.imageView2 = imageView2;
        this.constraintLayout1 = constraintLayout1;
        this.textView7 = textView7;
        this.constraintLayout2 = constraintLayout2;
        this.textView8 = textView8;
        this.progress = progressBar;
        this.scrollContainer = nestedScrollView;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.relativeLayout3 = relativeLayout3;
        this.textView11 = textView11;
        this.valueText = textView12;
        this.textView13 = textView13;
        this.view1 = view1;
        this.titleText = titleText;
    }
}
