/*
 * Connects an AssistanceContactUSB2B2C instance to its layout. The constructor looks up each
 * required view by id and casts it into the matching activity field. It also attaches debounced
 * click listeners that forward to the activity's add_line, send_message, cancel, four
 * hide_keyboard methods and back. Views that carry a listener are kept in this object's own fields
 * so unbind can detach them later. unbind clears the activity's view fields and every listener,
 * and may run only once per binding.
 */
package ma.inwi.selfcaremobile.activity.assistance;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;

public class AssistanceContactUSB2B2C_ViewBinding implements Unbinder {
    /**
     * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
     */
    public AssistanceContactUSB2B2C target;

    /**
     * Views holding a click listener, one per handled view, kept only so unbind can remove each
     * listener.
     */
    public View view7f0a005e;
    public View view7f0a05ae;
    public View view7f0a00dc;
    public View view7f0a044b;
    public View view7f0a044c;
    public View view7f0a044d;
    public View view7f0a044e;
    public View view7f0a007d;

    @UiThread
    public AssistanceContactUSB2B2C_ViewBinding(AssistanceContactUSB2B2C target) {
        // Uses the window's decor view as the root, so lookups search the whole activity window.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssistanceContactUSB2B2C_ViewBinding(final AssistanceContactUSB2B2C target, View source) {
        this.target = target;

        View view;
        target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
        target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
        target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
        // For a view that is both a field and a click target, the view is fetched once, cast into
        // the activity field, stored for unbind, and then given its listener.
        view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
        target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
        view7f0a005e = view;
        // The debouncing listener ignores clicks that arrive right after an accepted one, so a
        // fast double tap does not run a handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.add_line();
            }
        });
        view = Utils.findRequiredView(source, R.id.validate, "field 'validate' and method 'send_message'");
        target.validate = Utils.castView(view, R.id.validate, "field 'validate'", TextView.class);
        view7f0a05ae = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.send_message();
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        view7f0a00dc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.cancel();
            }
        });
        target.text_last_name_error = Utils.findRequiredViewAsType(source, R.id.text_last_name_error, "field 'text_last_name_error'", TextInputLayout.class);
        target.text_first_name_error = Utils.findRequiredViewAsType(source, R.id.text_first_name_error, "field 'text_first_name_error'", TextInputLayout.class);
        target.text_company_error = Utils.findRequiredViewAsType(source, R.id.text_company_error, "field 'text_company_error'", TextInputLayout.class);
        target.text_message_b2b2c_error = Utils.findRequiredViewAsType(source, R.id.text_message_b2b2c_error, "field 'text_message_b2b2c_error'", TextInputLayout.class);
        target.editText_message_b2b2c = Utils.findRequiredViewAsType(source, R.id.editText_message_b2b2c, "field 'editText_message_b2b2c'", EditTextWithClickableDrawable.class);
        target.editText_last_name = Utils.findRequiredViewAsType(source, R.id.editText_last_name, "field 'editText_last_name'", EditTextWithClickableDrawable.class);
        target.editText_first_name = Utils.findRequiredViewAsType(source, R.id.editText_first_name, "field 'editText_first_name'", EditTextWithClickableDrawable.class);
        target.editText_company = Utils.findRequiredViewAsType(source, R.id.editText_company, "field 'editText_company'", EditTextWithClickableDrawable.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
        // The keyboard-hiding layouts and the back button are not activity fields. The reference
        // kept here is the only way unbind can reach them.
        view = Utils.findRequiredView(source, R.id.relativeLayout_1, "method 'hide_keyboard_1'");
        view7f0a044b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hide_keyboard_1();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout_2, "method 'hide_keyboard_2'");
        view7f0a044c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hide_keyboard_2();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout_3, "method 'hide_keyboard_3'");
        view7f0a044d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hide_keyboard_3();
            }
        });
        view = Utils.findRequiredView(source, R.id.relativeLayout_4, "method 'hide_keyboard_4'");
        view7f0a044e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.hide_keyboard_4();
            }
        });
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        view7f0a007d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    /**
     * Throws IllegalStateException on a second call. It clears target first, then every view field
     * on the activity, and then removes each stored view's listener and drops its reference.
     */
    @Override
    @CallSuper
    public void unbind() {
        AssistanceContactUSB2B2C target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linesRecyclerView = null;
        target.bannertitle = null;
        target.topBannerLayout = null;
        target.addNewLine = null;
        target.validate = null;
        target.cancel = null;
        target.text_last_name_error = null;
        target.text_first_name_error = null;
        target.text_company_error = null;
        target.text_message_b2b2c_error = null;
        target.editText_message_b2b2c = null;
        target.editText_last_name = null;
        target.editText_first_name = null;
        target.editText_company = null;
        target.loader = null;

        // Each anonymous listener captures the final target parameter, so removing the listeners
        // stops the views from keeping the activity reachable.
        view7f0a005e.setOnClickListener(null);
        view7f0a005e = null;
        view7f0a05ae.setOnClickListener(null);
        view7f0a05ae = null;
        view7f0a00dc.setOnClickListener(null);
        view7f0a00dc = null;
        view7f0a044b.setOnClickListener(null);
        view7f0a044b = null;
        view7f0a044c.setOnClickListener(null);
        view7f0a044c = null;
        view7f0a044d.setOnClickListener(null);
        view7f0a044d = null;
        view7f0a044e.setOnClickListener(null);
        view7f0a044e = null;
        view7f0a007d.setOnClickListener(null);
        view7f0a007d = null;
    }
}
