/*
 * Exposes the views of one layout as final fields and provides static inflate methods. Among the
 * fields are three TextInputEditText fields (cin, email, phone) with three matching
 * TextInputLayout fields, two TextView actions, a custom header view and a ProgressBar. inflate
 * passes the layout id to ViewDataBinding.inflateInternal without a parent and casts the returned
 * binding to this type. The concrete subclass built there supplies the views to the constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class IdentityRecapBinding extends androidx.databinding.ViewDataBinding {
    public final ConstraintLayout buttonPanel;

    public final TextInputEditText cin;

    /**
     * TextInputLayout carries the hint and error display. The entered text is read from cin, not
     * from this layout.
     */
    public final TextInputLayout cinLayout;

    public final TextView code;

    public final TextView codeDescText;

    public final ConstraintLayout container;

    public final TextInputEditText email;

    public final TextInputLayout emailLayout;

    public final FrameLayout frameIcon;

    public final EltaRaHeader header;

    public final ConstraintLayout panel;

    public final TextInputEditText phone;

    public final TextInputLayout phoneLayout;

    public final ProgressBar progress;

    public final TextView updateButton;

    public final TextView validateButton;

    // inflate method
    public static IdentityRecapBinding inflate(final LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null binding component to the two-argument form.
        return inflate(inflater, null);
    }

    public static IdentityRecapBinding inflate(final LayoutInflater inflater, final Object component) {
        // The layout is inflated detached, so the caller must attach the returned root view.
        return (IdentityRecapBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_eltara_identity_recap, null, false, component);
    }

    /**
     * Two parameters are stored under other names: frame goes to frameIcon and myinwiheader goes
     * to header. Search by field name when tracing a view.
     */
    public IdentityRecapBinding(final Object bindingComponent, final View view, final int localFieldCount, final ConstraintLayout buttonPanel, final TextInputEditText cin, final TextInputLayout cinLayout, final TextView code, final TextView codeDescText, final ConstraintLayout container, final TextInputEditText email, final TextInputLayout emailLayout, final FrameLayout frame, final EltaRaHeader myinwiheader, final ConstraintLayout panel, final TextInputEditText phone, final TextInputLayout phoneLayout, final ProgressBar progress, final TextView updateButton, final TextView validateButton) {
        super(bindingComponent, view, localFieldCount);
        this.buttonPanel = buttonPanel;
        this.cin = cin;
        this.cinLayout = cinLayout;
        this.code = code;
        this.codeDescText = codeDescText;
        this.container = container;
        this.email = email;
        this.emailLayout = emailLayout;
        this.frameIcon = frame;
        this.header = myinwiheader;
        this.panel = panel;
        this.phone = phone;
        this.phoneLayout = phoneLayout;
        this.progress = progress;
        this.updateButton = updateButton;
        this.validateButton = validateButton;
    }
}
