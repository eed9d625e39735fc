/*
 * Connects ConfirmationPasswordDialog's annotated fields and click methods to the views in the
 * dialog's layout, in the ButterKnife style. The constructor finds each required view by ID inside
 * the given root, casts it and stores it on the target. For the close, cancel and validate views
 * it also installs click listeners that call the dialog's methods. unbind reverses every step.
 */
package ma.inwi.selfcaremobile.activity.touchID;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.wang.avi.AVLoadingIndicatorView;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;

public class ConfirmationPasswordDialog_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    public ConfirmationPasswordDialog target;

    /**
     * Kept so unbind can remove the click listeners after the target's fields have been cleared.
     */
    public View closeView;
    public View cancelView;
    public View validateView;

    @UiThread
    public ConfirmationPasswordDialog_ViewBinding(ConfirmationPasswordDialog target) {
        // Uses the window's decor view as the search root, so the dialog's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ConfirmationPasswordDialog_ViewBinding(final ConfirmationPasswordDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws an exception naming this description if the layout lacks the ID,
        // so a mismatch between layout and field shows up at bind time.
        view = Utils.findRequiredView(source, R.id.closeA, "field 'close' and method 'close'");
        target.close = Utils.castView(view, R.id.closeA, "field 'close'", ImageView.class);
        closeView = view;
        // DebouncingOnClickListener ignores further taps until the first one has been handled, so
        // one quick burst of taps gives one close call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.close();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancelA, "field 'cancel' and method 'cancel_dialog'");
        target.cancel = Utils.castView(view, R.id.cancelA, "field 'cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel_dialog();
            }
        });
        view = Utils.findRequiredView(source, R.id.validateA, "field 'valider' and method 'validate'");
        target.valider = Utils.castView(view, R.id.validateA, "field 'valider'", TextView.class);
        validateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.validate();
            }
        });
        // Views without click handlers are only looked up and cast to their declared type.
        target.myTitle = Utils.findRequiredViewAsType(source, R.id.titleA, "field 'myTitle'", TextView.class);
        target.myBody = Utils.findRequiredViewAsType(source, R.id.bodyA, "field 'myBody'", TextView.class);
        target.confirmPasword = Utils.findRequiredViewAsType(source, R.id.editText_confirm_password, "field 'confirmPasword'", EditTextWithClickableDrawable.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.confirmation_loader, "field 'loader'", AVLoadingIndicatorView.class);
        target.validationLayout = Utils.findRequiredViewAsType(source, R.id.validation_layout, "field 'validationLayout'", RelativeLayout.class);
        target.layoutPassword = Utils.findRequiredViewAsType(source, R.id.text_password, "field 'layoutPassword'", TextInputLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ConfirmationPasswordDialog target = this.target;
        // Unbinding twice throws instead of failing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every bound field so the dialog no longer holds these views.
        target.close = null;
        target.cancel = null;
        target.valider = null;
        target.myTitle = null;
        target.myBody = null;
        target.confirmPasword = null;
        target.loader = null;
        target.validationLayout = null;
        target.layoutPassword = null;

        // Removes the listeners so the views no longer call back into the dialog.
        closeView.setOnClickListener(null);
        closeView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        validateView.setOnClickListener(null);
        validateView = null;
    }
}
