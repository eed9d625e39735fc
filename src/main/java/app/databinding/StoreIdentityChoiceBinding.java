/*
 * Exposes the views of the fragment_store_identity_choice layout as final fields and creates
 * itself through static inflate methods. The views are four RadioButtons, four RelativeLayouts,
 * four FrameLayouts, seven text views and a NestedScrollView. inflate passes the layout id to
 * ViewDataBinding.inflateInternal with no parent and casts the result, so the concrete subclass
 * built there supplies the views to the constructor in parameter order. This class sets no
 * listeners and checks no option, which leaves radio state to the caller.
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

public abstract class StoreIdentityChoiceBinding extends androidx.databinding.ViewDataBinding {
    /**
     * rowCin comes first in the parameter list, while rowA, rowB and rowC come later among other
     * views, so the field order does not follow the naming.
     */
    public final RelativeLayout rowCin;

    public final FrameLayout arabicFrame;

    public final TextView arabicTitleText;

    public final RadioButton optionA;

    public final TextView biometricText;

    public final TextView captureText;

    public final RelativeLayout rowA;

    public final RelativeLayout rowB;

    public final FrameLayout frame1;

    public final FrameLayout frame2;

    public final TextView frenchTitleText;

    public final TextView frenchtext;

    public final RadioButton optionB;

    public final RadioButton optionC;

    public final RelativeLayout rowC;

    public final FrameLayout pcFrame;

    public final TextView pcText;

    public final RadioButton optionD;

    public final NestedScrollView scrollView;

    public final TextView termsText;

    /**
     * The four RadioButtons, four RelativeLayouts, four FrameLayouts and seven TextViews are
     * matched by position only. A swap between two of the same type compiles but wires the wrong
     * view.
     */
    public StoreIdentityChoiceBinding(final Object bindingComponent, final View view, final int localFieldCount, final RelativeLayout rowCin, final FrameLayout arabicFrame, final TextView arabicTitleText, final RadioButton optionA, final TextView biometricText, final TextView captureText, final RelativeLayout rowA, final RelativeLayout rowB, final FrameLayout frame1, final FrameLayout frame2, final TextView frenchTitleText, final TextView frenchtext, final RadioButton optionB, final RadioButton optionC, final RelativeLayout rowC, final FrameLayout pcFrame, final TextView pcText, final RadioButton optionD, final NestedScrollView scrollView, final TextView termsText) {
        super(bindingComponent, view, localFieldCount);
        this.rowCin = rowCin;
        this.arabicFrame = arabicFrame;
        this.arabicTitleText = arabicTitleText;
        this.optionA = optionA;
        this.biometricText = biometricText;
        this.captureText = captureText;
        this.rowA = rowA;
        this.rowB = rowB;
        this.frame1 = frame1;
        this.frame2 = frame2;
        this.frenchTitleText = frenchTitleText;
        this.frenchtext = frenchtext;
        this.optionB = optionB;
        this.optionC = optionC;
        this.rowC = rowC;
        this.pcFrame = pcFrame;
        this.pcText = pcText;
        this.optionD = optionD;
        this.scrollView = scrollView;
        this.termsText = termsText;
    }

    // inflate method
    public static StoreIdentityChoiceBinding inflate(final LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null binding component to the two-argument form.
        return inflate(inflater, null);
    }

    public static StoreIdentityChoiceBinding inflate(final LayoutInflater inflater, final Object component) {
        // The layout is inflated detached: the root is not added to any parent, so the caller
        // attaches it.
        return (StoreIdentityChoiceBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_store_identity_choice, null, false, component);
    }
}
