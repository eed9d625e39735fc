/*
 * Binds an AssistanceContactUSB2C screen to its layout with Butterknife. The constructor looks up
 * each view by resource id and stores it in the matching field of the target. It attaches click
 * listeners that forward taps to the target's handler methods. The binding keeps the target and
 * the six views that carry a listener, so unbind can clear the target's fourteen view fields,
 * detach those listeners and drop its own references. Build it only after the layout is in place,
 * and call unbind at most once.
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

public class AssistanceContactUSB2C_ViewBinding implements Unbinder {
    /**
     * Screen whose fields are filled. unbind sets this to null, and that is how a second unbind
     * call is detected.
     */
    public AssistanceContactUSB2C target;

    /**
     * Views that carry a click listener, kept so unbind can detach them. backBtnView has no
     * matching field on the target, so this is the only reference the binding has to it.
     */
    public View addNewLineView;
    public View relativeLayout1View;
    public View relativeLayout2View;
    public View validateView;
    public View cancelView;
    public View backBtnView;

    @UiThread
    public AssistanceContactUSB2C_ViewBinding(AssistanceContactUSB2C target) {
        // The window's decor view is the search root, so the activity's content view must already
        // be set or the required lookups below throw.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssistanceContactUSB2C_ViewBinding(final AssistanceContactUSB2C target, View source) {
        this.target = target;
        View view;

        target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
        target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
        target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);

        view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
        target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
        addNewLineView = view;
        // The debouncing listener ignores further clicks until it re-enables itself on the main
        // thread, so a quick double tap calls add_line once rather than twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.add_line();
            }
        });

        view = Utils.findRequiredView(source, R.id.relativeLayout_1, "field 'relativeLayout_1' and method 'show_offer_click'");
        target.relativeLayout_1 = Utils.castView(view, R.id.relativeLayout_1, "field 'relativeLayout_1'", RelativeLayout.class);
        relativeLayout1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.show_offer_click();
            }
        });

        // This container is both stored as a field and wired to hide_keyboard, so a tap on it
        // calls that handler.
        view = Utils.findRequiredView(source, R.id.relativeLayout_2, "field 'relativeLayout_2' and method 'hide_keyboard'");
        target.relativeLayout_2 = Utils.castView(view, R.id.relativeLayout_2, "field 'relativeLayout_2'", RelativeLayout.class);
        relativeLayout2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.hide_keyboard();
            }
        });

        target.txt_1 = Utils.findRequiredViewAsType(source, R.id.txt_1, "field 'txt_1'", TextView.class);
        target.txt_concern_products = Utils.findRequiredViewAsType(source, R.id.txt_concern_products, "field 'txt_concern_products'", TextView.class);

        view = Utils.findRequiredView(source, R.id.validate, "field 'validate' and method 'send_message'");
        target.validate = Utils.castView(view, R.id.validate, "field 'validate'", TextView.class);
        validateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.send_message();
            }
        });

        // The field and the handler share the name cancel; the listener calls the method, while
        // the cast view goes into the field.
        view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'cancel'");
        target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", TextView.class);
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancel();
            }
        });

        target.editText_contact_us_b2c = Utils.findRequiredViewAsType(source, R.id.editText_contact_us_b2c, "field 'editText_contact_us_b2c'", EditTextWithClickableDrawable.class);
        target.concern_product_error = Utils.findRequiredViewAsType(source, R.id.concern_product_error, "field 'concern_product_error'", TextInputLayout.class);
        target.text_contact_us_b2c_error = Utils.findRequiredViewAsType(source, R.id.text_contact_us_b2c_error, "field 'text_contact_us_b2c_error'", TextInputLayout.class);
        target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);

        // back_btn is bound only for its click and gets no field on the target, so backBtnView is
        // what unbind later uses to detach it.
        view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
        backBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Reading and then clearing this.target first means a second unbind throws instead of
        // running the cleanup twice.
        AssistanceContactUSB2C target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is cleared here, fourteen in all, so a field added
        // to the constructor needs a matching line here.
        target.linesRecyclerView = null;
        target.bannertitle = null;
        target.topBannerLayout = null;
        target.addNewLine = null;
        target.relativeLayout_1 = null;
        target.relativeLayout_2 = null;
        target.txt_1 = null;
        target.txt_concern_products = null;
        target.validate = null;
        target.cancel = null;
        target.editText_contact_us_b2c = null;
        target.concern_product_error = null;
        target.text_contact_us_b2c_error = null;
        target.loader = null;

        // The listeners are detached through the kept views, because each anonymous listener holds
        // the target and the target's fields are already null by this point.
        addNewLineView.setOnClickListener(null);
        addNewLineView = null;
        relativeLayout1View.setOnClickListener(null);
        relativeLayout1View = null;
        relativeLayout2View.setOnClickListener(null);
        relativeLayout2View = null;
        validateView.setOnClickListener(null);
        validateView = null;
        cancelView.setOnClickListener(null);
        cancelView = null;
        backBtnView.setOnClickListener(null);
        backBtnView = null;
    }
}
