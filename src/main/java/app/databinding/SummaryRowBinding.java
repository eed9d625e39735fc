/*
 * Abstract holder for a summary layout with a relative-layout container, four linear-layout rows
 * and six text views. It has no binding logic, so a subclass supplies the views and callers set
 * their content directly through these fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SummaryRowBinding extends ViewDataBinding {

    public final LinearLayout rowOne;

    public final LinearLayout rowTwo;

    public final LinearLayout rowFour;

    public final LinearLayout rowThree;

    public final RelativeLayout container;

    public final TextView textOne;

    public final TextView textTwo;

    public final TextView textThree;

    public final TextView textFour;

    public final TextView textFive;

    public final TextView textSix;

    /**
     * The parameter order mixes rows and texts (rowFour comes after textOne) and differs from
     * field order; each view is stored by name, so arguments must follow this signature.
     */
    public SummaryRowBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout rowOne,
                             LinearLayout rowTwo, LinearLayout rowThree, RelativeLayout container, TextView textOne, LinearLayout rowFour,
                             TextView textTwo, TextView textThree, TextView textFour, TextView textFive, TextView textSix) {
        super(bindingComponent, root, localFieldCount);
        this.rowOne = rowOne;
        this.rowTwo = rowTwo;
        this.rowThree = rowThree;
        this.container = container;
        this.textOne = textOne;
        this.rowFour = rowFour;
        this.textTwo = textTwo;
        this.textThree = textThree;
        this.textFour = textFour;
        this.textFive = textFive;
        this.textSix = textSix;

    }

}
