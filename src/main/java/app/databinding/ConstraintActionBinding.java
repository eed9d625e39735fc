/*
 * Holds typed references to five views of one layout, two ConstraintLayout containers and three
 * text views, so calling code reaches them without looking them up by id. The class is abstract,
 * so an instance exists only through a subclass, which supplies every view to the constructor
 * once; each field is final and never reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintActionBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView titleView;
    public final TextView subtitleView;
    public final ConstraintLayout actionLayout;
    public final TextView actionText;

    public ConstraintActionBinding(Object component, View root, int variableIndex,
            ConstraintLayout rootLayout, TextView titleView, TextView subtitleView,
            ConstraintLayout actionLayout, TextView actionText) {
        super(component, root, variableIndex);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.actionLayout = actionLayout;
        this.actionText = actionText;
    }
}
