/*
 * Holds eight view references for a screen layout, three containers, an image and four text views,
 * which concrete bindings pass in after mapping. The constructor forwards the component, root and
 * local field count to ViewDataBinding and stores each view in a final field, so the references
 * are fixed for the binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ScreenBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final ConstraintLayout firstContainer;
    public final ConstraintLayout secondContainer;
    public final TextView titleView;
    public final ConstraintLayout thirdContainer;
    public final TextView subtitleView;
    public final TextView descriptionView;
    public final TextView actionView;

    /**
     * Arguments are stored by position; a subclass that passes them out of order gets the wrong
     * view in a field, with no check here.
     */
    public ScreenBinding(Object bindingComponent, View view, int localFieldCount,
                         ImageView imageView,
                         ConstraintLayout firstContainer,
                         ConstraintLayout secondContainer,
                         TextView titleView,
                         ConstraintLayout thirdContainer,
                         TextView subtitleView,
                         TextView descriptionView,
                         TextView actionView) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
        this.titleView = titleView;
        this.thirdContainer = thirdContainer;
        this.subtitleView = subtitleView;
        this.descriptionView = descriptionView;
        this.actionView = actionView;
    }
}
