/*
 * Abstract binding that keeps four label text views and the left and right card layouts of a
 * detail row, assigns them in its constructor and binds nothing itself.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class DetailRowsBinding extends ViewDataBinding {
    public final TextView labelOne;

    public final TextView labelTwo;

    public final TextView labelThree;

    public final TextView labelFour;

    public final ConstraintLayout cardLeft;

    public final ConstraintLayout cardRight;

    /**
     * ViewDataBinding receives the component, the root and the observable-field count before the
     * views are stored. The four labels share a type, so they must be passed in order.
     */
    public DetailRowsBinding(Object obj, View view, int i, TextView labelOne, TextView labelTwo, TextView labelThree, TextView labelFour, ConstraintLayout cardLeft, ConstraintLayout cardRight) {
        super(obj, view, i);
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.cardLeft = cardLeft;
        this.cardRight = cardRight;
    }
}
