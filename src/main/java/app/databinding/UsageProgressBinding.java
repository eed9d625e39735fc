/*
 * Abstract holder for a multi-step progress layout: three step cards, each with its own progress
 * bar, normal and selected text views for steps two and three, two alternative step containers, a
 * main indicator area, a link back to the previous step, an extra progress bar and a menu icon. It
 * contains no binding logic, and callers change step state directly through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class UsageProgressBinding extends ViewDataBinding {

    public final CardView step1;

    public final CardView cardThree;

    public final CardView step2;

    public final TextView labelFive;

    public final TextView txt3selected;

    public final TextView txt2;

    public final TextView txt3;

    public final TextView txt2selected;

    public final ProgressBar progress1;

    public final ProgressBar progress3;

    public final ProgressBar progress2;

    /**
     * The fields after this one are declared without blank lines but are set in the constructor
     * just like the others.
     */
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout mainIndicatorsConstraint;
    public final TextView returnToPreviousStepTV;
    public final ConstraintLayout stepAdsl;
    public final ConstraintLayout stepFtth;
    public final ProgressBar progressBar;
    public final ImageView menuUser3;

    /**
     * The arguments start with the root layout, then the cards, progress bars and texts in step
     * order; several differ from field order (cardThree, labelFive), so a subclass must follow
     * this exact signature.
     */
    public UsageProgressBinding(Object bindingComponent, View root, int localFieldCount,
                                ConstraintLayout rootLayout, CardView step1, CardView step2, CardView cardThree,
                                ProgressBar progress1, ProgressBar progress2, ProgressBar progress3, TextView txt2,
                                TextView txt2selected, TextView txt3, TextView txt3selected, TextView labelFive,
                                ConstraintLayout mainIndicatorsConstraint, TextView returnToPreviousStepTV,
                                ConstraintLayout stepAdsl, ConstraintLayout stepFtth, ProgressBar progressBar, ImageView menuUser3) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.step1 = step1;
        this.step2 = step2;
        this.cardThree = cardThree;
        this.progress1 = progress1;
        this.progress2 = progress2;
        this.progress3 = progress3;
        this.txt2 = txt2;
        this.txt2selected = txt2selected;
        this.txt3 = txt3;
        this.txt3selected = txt3selected;
        this.labelFive = labelFive;
        this.mainIndicatorsConstraint = mainIndicatorsConstraint;
        this.returnToPreviousStepTV = returnToPreviousStepTV;
        this.stepAdsl = stepAdsl;
        this.stepFtth = stepFtth;
        this.progressBar = progressBar;
        this.menuUser3 = menuUser3;

    }

}
