/*
 * Holds typed references to an expandable offer layout. The layout has a back button, a header and
 * three bottom ConstraintLayouts, two icons, six text views and five Guidelines. The abstract
 * constructor is called by a concrete binding that has already resolved every view. It forwards
 * the binding component, root and observed-field count to ViewDataBinding, then fills each final
 * field. Nothing here binds data; any text or visibility change is done by the code holding the
 * binding, through these fields.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableOfferBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageButton backButton;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout headerLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout firstBottomLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout secondBottomLayout;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout thirdBottomLayout;
    @NonNull
    public final android.widget.ImageView leftIcon;
    @NonNull
    public final android.widget.ImageView rightIcon;
    @NonNull
    public final android.widget.TextView subtitleText;
    @NonNull
    public final android.widget.TextView titleText;
    @NonNull
    public final android.widget.TextView priceText;
    @NonNull
    public final android.widget.TextView unitText;
    @NonNull
    public final android.widget.TextView descriptionText;
    @NonNull
    public final android.widget.TextView footerTextOne;
    @NonNull
    public final android.widget.TextView footerTextTwo;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineFive;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineFour;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineOne;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineThree;
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guidelineTwo;

    /**
     * Parameters follow the layout's view order, so the Guidelines are spread out: guidelineFive
     * sits between subtitleText and priceText. A caller must match this sequence exactly. The
     * seven ConstraintLayout, five Guideline and six TextView parameters each share a type, so a
     * misplaced argument compiles without error.
     */
    public ExpandableOfferBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , android.widget.ImageButton backButton
            , androidx.constraintlayout.widget.Guideline guidelineOne
            , androidx.constraintlayout.widget.Guideline guidelineTwo
            , androidx.constraintlayout.widget.Guideline guidelineThree
            , androidx.constraintlayout.widget.Guideline guidelineFour
            , android.widget.ImageView leftIcon
            , android.widget.ImageView rightIcon
            , androidx.constraintlayout.widget.ConstraintLayout headerLayout
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , androidx.constraintlayout.widget.Guideline guidelineFive
            , android.widget.TextView priceText
            , android.widget.TextView unitText
            , android.widget.TextView descriptionText
            , androidx.constraintlayout.widget.ConstraintLayout firstBottomLayout
            , androidx.constraintlayout.widget.ConstraintLayout secondBottomLayout
            , androidx.constraintlayout.widget.ConstraintLayout thirdBottomLayout
            , android.widget.TextView footerTextOne
            , android.widget.TextView footerTextTwo
    ) {
        // ViewDataBinding must be constructed first, as Java requires, before any field
        // assignment. The final fields can only be set once, here.
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.guidelineOne = guidelineOne;
        this.guidelineTwo = guidelineTwo;
        this.guidelineThree = guidelineThree;
        this.guidelineFour = guidelineFour;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.headerLayout = headerLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.guidelineFive = guidelineFive;
        this.priceText = priceText;
        this.unitText = unitText;
        this.descriptionText = descriptionText;
        this.firstBottomLayout = firstBottomLayout;
        this.secondBottomLayout = secondBottomLayout;
        this.thirdBottomLayout = thirdBottomLayout;
        this.footerTextOne = footerTextOne;
        this.footerTextTwo = footerTextTwo;
    }
}
