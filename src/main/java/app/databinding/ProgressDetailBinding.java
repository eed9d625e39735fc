/*
 * Holds typed references to a progress detail layout. It has text views, icons, two ProgressBars,
 * two Guidelines and two ConstraintLayouts. The constructor receives the resolved views in layout
 * order from a concrete binding, forwards the binding component, root and observed-field count to
 * ViewDataBinding, and stores each view. Two fields carry names different from their parameters,
 * so code that reaches views through this class must use the field names.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressDetailBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView amountText;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline endGuideline;
    /**
     * Holds the view passed as the footerLayout parameter.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout routerContainer;
    @NonNull
    public final android.widget.TextView footerText;
    /**
     * Holds the view passed as the firstProgress parameter.
     */
    @NonNull
    public final android.widget.ProgressBar progres;
    @NonNull
    public final android.widget.ProgressBar secondProgress;
    @NonNull
    public final android.widget.TextView valueText;
    @NonNull
    public final android.widget.ImageView firstIcon;
    @NonNull
    public final android.widget.ImageView iconImage;
    @NonNull
    public final android.widget.ImageView secondIcon;
    @NonNull
    public final android.widget.TextView labelText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView unitText;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline startGuideline;
    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;
    @NonNull
    public final android.widget.TextView thirdText;
    @NonNull
    public final android.widget.TextView fourthText;

    /**
     * Nineteen views in layout order. Eight TextViews, two ProgressBars and two Guidelines share
     * types, so the compiler cannot catch a swapped pair.
     */
    public ProgressDetailBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , android.widget.TextView titleText
            , android.widget.ImageView iconImage
            , androidx.constraintlayout.widget.Guideline startGuideline
            , android.widget.TextView labelText
            , android.widget.TextView valueText
            , androidx.constraintlayout.widget.Guideline endGuideline
            , android.widget.TextView amountText
            , android.widget.TextView unitText
            , androidx.constraintlayout.widget.ConstraintLayout contentLayout
            , android.widget.TextView firstText
            , android.widget.TextView secondText
            , android.widget.TextView thirdText
            , android.widget.TextView fourthText
            , android.widget.ProgressBar firstProgress
            , android.widget.ProgressBar secondProgress
            , androidx.constraintlayout.widget.ConstraintLayout footerLayout
            , android.widget.ImageView firstIcon
            , android.widget.ImageView secondIcon
            , android.widget.TextView footerText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.startGuideline = startGuideline;
        this.labelText = labelText;
        this.valueText = valueText;
        this.endGuideline = endGuideline;
        this.amountText = amountText;
        this.unitText = unitText;
        this.contentLayout = contentLayout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        // Parameter firstProgress is stored under the field name progres.
        this.progres = firstProgress;
        this.secondProgress = secondProgress;
        // Parameter footerLayout is stored under the field name routerContainer.
        this.routerContainer = footerLayout;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.footerText = footerText;
    }
}
