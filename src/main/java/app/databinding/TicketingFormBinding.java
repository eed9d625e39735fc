package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.LayoutIds;

/**
 * Holds six inputs, each edit text passed directly before its TextInputLayout.
 */
public abstract class TicketingFormBinding extends ViewDataBinding {

    public final FrameLayout frame;

    /**
     * Order matters. layoutA and layoutB are both RelativeLayout, and the inputs repeat the same
     * two types, so a swapped argument compiles and binds the wrong view.
     */
    public TicketingFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputEditText firstInput
            , TextInputLayout firstInputLayout
            , TextInputEditText secondInput
            , TextInputLayout secondInputLayout
            , RelativeLayout layoutA
            , RelativeLayout layoutB
            , TextView labelView
            , TextInputEditText thirdInput
            , TextInputLayout thirdInputLayout
            , TextInputEditText fourthInput
            , TextInputLayout fourthInputLayout
            , FrameLayout frame
            , View divider
            , TextInputEditText fifthInput
            , TextInputLayout fifthInputLayout
            , TextInputEditText sixthInput
            , TextInputLayout sixthInputLayout
            , ProgressBar progressBar
            , TextView titleView
            , TextView messageView
    ) {
        // Every field is final, so each must be assigned exactly once here.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstInput = firstInput;
        this.firstInputLayout = firstInputLayout;
        this.secondInput = secondInput;
        this.secondInputLayout = secondInputLayout;
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.labelView = labelView;
        this.thirdInput = thirdInput;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInput = fourthInput;
        this.fourthInputLayout = fourthInputLayout;
        this.frame = frame;
        this.divider = divider;
        this.fifthInput = fifthInput;
        this.fifthInputLayout = fifthInputLayout;
        this.sixthInput = sixthInput;
        this.sixthInputLayout = sixthInputLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    public final TextInputEditText firstInput;

    public final TextInputLayout firstInputLayout;

    public final TextInputEditText secondInput;

    public final TextInputLayout secondInputLayout;

    public final RelativeLayout layoutA;

    public final RelativeLayout layoutB;

    public final TextView labelView;

    public final TextInputEditText thirdInput;

    public final TextInputLayout thirdInputLayout;

    public final TextInputEditText fourthInput;

    public final TextInputLayout fourthInputLayout;

    public final View divider;

    public final TextInputEditText fifthInput;

    public final TextInputLayout fifthInputLayout;

    public final TextInputEditText sixthInput;

    public final TextInputLayout sixthInputLayout;

    public final ProgressBar progressBar;

    public final TextView titleView;

    public final TextView messageView;

    /**
     * Passes null as the binding component.
     */
    public static TicketingFormBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(inflater, null);
    }

    public static TicketingFormBinding inflateWithComponent(LayoutInflater inflater, Object bindingComponent) {
        // The root is inflated with no parent and is not attached. The caller must add it to a
        // container itself, and no parent layout params apply at inflation.
        return (TicketingFormBinding) ViewDataBinding.<TicketingFormBinding>inflateInternal(inflater, LayoutIds.ticketing_form, null, false, bindingComponent);
    }

}
