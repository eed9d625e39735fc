/*
 * Exposes the views of the eltara_identity_confirm_type layout as final fields and offers static
 * inflate methods that build the matching binding from a LayoutInflater. inflate goes through
 * ViewDataBinding.inflateInternal with no parent and attachToParent false, then casts the result
 * to this abstract type. The concrete subclass created there hands the found views to the
 * constructor below.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class IdentityConfirmTypeBinding extends androidx.databinding.ViewDataBinding {
    public final TextView ageText;

    public final RelativeLayout container1;

    public final TextView dateText;

    public final TextView federalText;

    public final TextView infoText;

    public final EltaRaHeader myinwiheader;

    public final ImageView ageImage;

    public final ImageView federalImage;

    public final ImageView image3;

    public final ProgressBar progress;

    /**
     * removalButton is a TextView, not a Button, so only TextView calls apply to it.
     */
    public final TextView removalButton;

    public final ConstraintLayout root;

    public final NestedScrollView scrollView;

    public final RelativeLayout validateRemovalContainer;

    public final TextView validateRemovalText;

    // inflate method
    public static IdentityConfirmTypeBinding inflate(final LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // The one-argument form always passes a null binding component.
        return inflate(inflater, null);
    }

    public static IdentityConfirmTypeBinding inflate(final LayoutInflater inflater, final Object component) {
        // With a null parent the root is not attached and no parent layout params are applied, so
        // the caller must add the returned root view itself. The cast throws ClassCastException if
        // the layout id maps to another binding class.
        return (IdentityConfirmTypeBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.eltara_identity_confirm_type, null, false, component);
    }

    /**
     * The same-typed parameters (six TextViews, three ImageViews and two RelativeLayouts) are
     * matched by position only. A swap compiles but wires the wrong view.
     */
    public IdentityConfirmTypeBinding(final Object bindingComponent, final View view, final int localFieldCount, final TextView ageText, final RelativeLayout container1, final TextView dateText, final TextView federalText, final TextView infoText, final EltaRaHeader myinwiheader, final ImageView ageImage, final ImageView federalImage, final ImageView image3, final ProgressBar progress, final TextView removalButton, final ConstraintLayout root, final NestedScrollView scrollView, final RelativeLayout validateRemovalContainer, final TextView validateRemovalText) {
        super(bindingComponent, view, localFieldCount);
        this.ageText = ageText;
        this.container1 = container1;
        this.dateText = dateText;
        this.federalText = federalText;
        this.infoText = infoText;
        this.myinwiheader = myinwiheader;
        this.ageImage = ageImage;
        this.federalImage = federalImage;
        this.image3 = image3;
        this.progress = progress;
        this.removalButton = removalButton;
        this.root = root;
        this.scrollView = scrollView;
        this.validateRemovalContainer = validateRemovalContainer;
        this.validateRemovalText = validateRemovalText;
    }
}
