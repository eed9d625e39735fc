/*
 * Gives typed access to the views of an identity-choice layout. These are a header, a scroll view,
 * a footer text and three option blocks, each with a container, a title and a radio button; the
 * first block also has a subtitle, a description and an icon frame. Callers get an instance
 * through one of the two static inflate methods, which inflate the layout with no parent and cast
 * the resulting binding to this type. The constructor then stores each view it is given in a final
 * field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class EltaraIdentityChoiceBinding extends ViewDataBinding {

    public final RelativeLayout rootLayout;
    public final FrameLayout firstContainer;
    public final TextView firstTitle;
    public final RadioButton firstRadio;
    public final TextView firstSubtitle;
    public final TextView firstDescription;
    public final FrameLayout frameIcon;
    public final EltaRaHeader header;
    public final RelativeLayout secondLayout;
    public final FrameLayout secondContainer;
    public final TextView secondTitle;
    public final RadioButton secondRadio;
    public final RelativeLayout thirdLayout;
    public final FrameLayout thirdContainer;
    public final TextView thirdTitle;
    public final RadioButton thirdRadio;
    public final NestedScrollView scrollView;
    public final TextView footerText;

    public EltaraIdentityChoiceBinding(Object component, View root, int variableIndex, 
            RelativeLayout rootLayout, FrameLayout firstContainer, TextView firstTitle, 
            RadioButton firstRadio, TextView firstSubtitle, TextView firstDescription, 
            FrameLayout firstIconContainer, EltaRaHeader header, RelativeLayout secondLayout, 
            FrameLayout secondContainer, TextView secondTitle, RadioButton secondRadio, 
            RelativeLayout thirdLayout, FrameLayout thirdContainer, TextView thirdTitle, 
            RadioButton thirdRadio, NestedScrollView scrollView, TextView footerText) {
        super(component, root, variableIndex);
        this.rootLayout = rootLayout;
        this.firstContainer = firstContainer;
        this.firstTitle = firstTitle;
        this.firstRadio = firstRadio;
        this.firstSubtitle = firstSubtitle;
        this.firstDescription = firstDescription;
        // The firstIconContainer argument is stored under the field name frameIcon. Arguments are
        // matched to fields only by position, so reordering parameters of the same type would swap
        // views without any compile error.
        this.frameIcon = firstIconContainer;
        this.header = header;
        this.secondLayout = secondLayout;
        this.secondContainer = secondContainer;
        this.secondTitle = secondTitle;
        this.secondRadio = secondRadio;
        this.thirdLayout = thirdLayout;
        this.thirdContainer = thirdContainer;
        this.thirdTitle = thirdTitle;
        this.thirdRadio = thirdRadio;
        this.scrollView = scrollView;
        this.footerText = footerText;
    }

    /**
     * Overload for callers that have no binding component: it delegates with null as the
     * component, so the result is the same as calling the two-argument form with null.
     */
    public static EltaraIdentityChoiceBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    /**
     * Inflates the layout with no parent and attachToParent false, so the returned root view is
     * detached and the caller must add it to a container. The cast throws ClassCastException if
     * the binding created for that layout is not this type or a subclass of it.
     */
    public static EltaraIdentityChoiceBinding inflate(LayoutInflater inflater, Object component) {
        return (EltaraIdentityChoiceBinding) ViewDataBinding.inflateInternal(
                inflater,
                LayoutIds.fragment_eltara_identity_choice,
                null,
                false,
                component
        );
    }
}
