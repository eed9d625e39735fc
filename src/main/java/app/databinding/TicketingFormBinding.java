/*
 * Holds final references to the views of a ticketing form: first name, last name, phone, cin,
 * email and city inputs, each a TextInputEditText with its TextInputLayout, plus two
 * RelativeLayouts, a label, a frame, a divider, a progress bar, a title and a message. inflate
 * builds LayoutIds.ticketing_form through ViewDataBinding.inflateInternal, and the concrete
 * subclass it returns must pass all twenty views to the constructor here. Each parameter shares
 * its field's name and is assigned once, so the set never changes after construction.
 */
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

public abstract class TicketingFormBinding extends ViewDataBinding {

    public final FrameLayout frame;

    /**
     * There are six TextInputEditText and six TextInputLayout parameters, with each edit text
     * placed right before its own layout; swapping two inputs or two layouts still compiles.
     */
    public TicketingFormBinding(Object _bindingComponent, View _root, int _localFieldCount
            , TextInputEditText firstNameEditText
            , TextInputLayout firstNameLayout
            , TextInputEditText lastNameEditText
            , TextInputLayout lastNameLayout
            , RelativeLayout layoutA
            , RelativeLayout layoutB
            , TextView labelView
            , TextInputEditText phoneEditText
            , TextInputLayout phoneLayout
            , TextInputEditText cinEditText
            , TextInputLayout cinLayout
            , FrameLayout frame
            , View divider
            , TextInputEditText emailEditText
            , TextInputLayout emailLayout
            , TextInputEditText cityEditText
            , TextInputLayout cityLayout
            , ProgressBar progressBar
            , TextView titleView
            , TextView messageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstNameEditText = firstNameEditText;
        this.firstNameLayout = firstNameLayout;
        this.lastNameEditText = lastNameEditText;
        this.lastNameLayout = lastNameLayout;
        // layoutA and layoutB are both RelativeLayout and adjacent, so a swap between them
        // compiles.
        this.layoutA = layoutA;
        this.layoutB = layoutB;
        this.labelView = labelView;
        this.phoneEditText = phoneEditText;
        this.phoneLayout = phoneLayout;
        this.cinEditText = cinEditText;
        this.cinLayout = cinLayout;
        this.frame = frame;
        this.divider = divider;
        this.emailEditText = emailEditText;
        this.emailLayout = emailLayout;
        this.cityEditText = cityEditText;
        this.cityLayout = cityLayout;
        this.progressBar = progressBar;
        this.titleView = titleView;
        this.messageView = messageView;
    }

    public final TextInputEditText firstNameEditText;

    public final TextInputLayout firstNameLayout;

    public final TextInputEditText lastNameEditText;

    public final TextInputLayout lastNameLayout;

    public final RelativeLayout layoutA;

    public final RelativeLayout layoutB;

    public final TextView labelView;

    public final TextInputEditText phoneEditText;

    public final TextInputLayout phoneLayout;

    public final TextInputEditText cinEditText;

    public final TextInputLayout cinLayout;

    public final View divider;

    public final TextInputEditText emailEditText;

    public final TextInputLayout emailLayout;

    public final TextInputEditText cityEditText;

    public final TextInputLayout cityLayout;

    public final ProgressBar progressBar;

    public final TextView titleView;

    public final TextView messageView;

    public static TicketingFormBinding inflate(LayoutInflater inflater) {
        // Passes a null binding component to the two-argument form.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static TicketingFormBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // With no parent and attachToParent false, the form root comes back unattached, and the
        // caller must add it to a view hierarchy.
        return (TicketingFormBinding) ViewDataBinding.<TicketingFormBinding>inflateInternal(inflater, LayoutIds.ticketing_form, null, false, bindingComponent);
    }

}
