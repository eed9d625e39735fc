package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a usage layout with three cards, three progress bars and five labels.
 */
public abstract class UsageProgressBinding extends ViewDataBinding {

    public final CardView cardOne;

    public final CardView cardThree;

    public final CardView cardTwo;

    public final TextView labelFive;

    public final TextView labelFour;

    public final TextView labelOne;

    public final TextView labelThree;

    public final TextView labelTwo;

    public final ProgressBar progressOne;

    public final ProgressBar progressThree;

    public final ProgressBar progressTwo;

    public final ConstraintLayout rootLayout;

    /**
     * Parameters come root first, then cards, bars and labels, each group in one-two-three order.
     * Subclasses must pass views in exactly this order.
     */
    public UsageProgressBinding(Object bindingComponent, View root, int localFieldCount,
                                ConstraintLayout rootLayout, CardView cardOne, CardView cardTwo, CardView cardThree,
                                ProgressBar progressOne, ProgressBar progressTwo, ProgressBar progressThree, TextView labelOne,
                                TextView labelTwo, TextView labelThree, TextView labelFour, TextView labelFive) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.cardOne = cardOne;
        this.cardTwo = cardTwo;
        this.cardThree = cardThree;
        this.progressOne = progressOne;
        this.progressTwo = progressTwo;
        this.progressThree = progressThree;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;

    }

}
