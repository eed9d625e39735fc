/*
 * Holds typed references to a service detail layout. It has a header, left and right
 * RelativeLayouts, several ConstraintLayouts, a Barrier, a divider, a close image, and text views
 * for title, subtitle, value, four labels and two extras. A concrete binding passes the resolved
 * views in layout order. The constructor forwards the binding component, root and observed-field
 * count to ViewDataBinding, then stores each view, renaming one on the way.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ServiceDetailBinding3 extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout bottomLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout firstDetailLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondDetailLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout footerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier barrier;
    @NonNull
    public final android.view.View dividerView;
    /**
     * Set from the constructor parameter named imageView.
     */
    @NonNull
    public final android.widget.ImageView closeButton;
    @NonNull
    public final android.widget.TextView labelFour;
    @NonNull
    public final android.widget.TextView labelOne;
    @NonNull
    public final android.widget.TextView labelThree;
    @NonNull
    public final android.widget.TextView labelTwo;
    @NonNull
    public final android.widget.RelativeLayout leftLayout;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.TextView extraTextOne;
    @NonNull
    public final android.widget.TextView extraTextTwo;
    @NonNull
    public final android.widget.RelativeLayout rightLayout;
    @NonNull
    public final android.widget.RelativeLayout headerLayout;

    /**
     * Nineteen views in layout order. The three RelativeLayouts, four ConstraintLayouts and nine
     * TextViews each share a type, so argument order is the only thing that ties a view to its
     * field.
     */
    public ServiceDetailBinding3(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , android.widget.ImageView imageView
            , androidx.constraintlayout.widget.Barrier barrier
            , android.widget.RelativeLayout headerLayout
            , android.widget.TextView valueText
            , android.widget.RelativeLayout leftLayout
            , android.widget.RelativeLayout rightLayout
            , androidx.constraintlayout.widget.ConstraintLayout bottomLayout
            , android.view.View dividerView
            , androidx.constraintlayout.widget.ConstraintLayout firstDetailLayout
            , androidx.constraintlayout.widget.ConstraintLayout secondDetailLayout
            , android.widget.TextView labelOne
            , android.widget.TextView labelTwo
            , android.widget.TextView labelThree
            , android.widget.TextView labelFour
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout
            , android.widget.TextView extraTextOne
            , android.widget.TextView extraTextTwo
    ) {
        // Must run first. After it, each final field is set once from its parameter.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // The imageView parameter becomes the closeButton field. Callers of the constructor still
        // pass it third, after subtitleText.
        this.closeButton = imageView;
        this.barrier = barrier;
        this.headerLayout = headerLayout;
        this.valueText = valueText;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.bottomLayout = bottomLayout;
        this.dividerView = dividerView;
        this.firstDetailLayout = firstDetailLayout;
        this.secondDetailLayout = secondDetailLayout;
        // The four labels are assigned in parameter order, one to four, regardless of their
        // declaration order above.
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.footerLayout = footerLayout;
        this.extraTextOne = extraTextOne;
        this.extraTextTwo = extraTextTwo;
    }
}
