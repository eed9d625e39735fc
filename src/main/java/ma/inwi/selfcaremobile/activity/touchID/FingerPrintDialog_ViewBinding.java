/*
 * Binds FingerPrintDialog's cancel text, title and message views from the dialog's decor view and
 * routes cancel taps to annuler(). unbind clears the fields and the listener, and a second unbind
 * throws IllegalStateException.
 */
package ma.inwi.selfcaremobile.activity.touchID;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class FingerPrintDialog_ViewBinding implements Unbinder {
    public FingerPrintDialog target;

    /**
     * Kept so unbind can detach the listener after clearing the target's fields.
     */
    public View cancelView;

    @UiThread
    public FingerPrintDialog_ViewBinding(FingerPrintDialog target) {
        // The layout must be set before binding, since views are looked up in the decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public FingerPrintDialog_ViewBinding(final FingerPrintDialog target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cancel, "field 'annuler' and method 'annuler'");
        target.annuler = Utils.castView(view, R.id.cancel, "field 'annuler'", TextView.class);
        cancelView = view;
        // Debounced, so quick repeated taps don't run annuler more than once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.annuler();
            }
        });
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.msg = Utils.findRequiredViewAsType(source, R.id.touch_id_msg, "field 'msg'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FingerPrintDialog target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.annuler = null;
        target.title = null;
        target.msg = null;

        cancelView.setOnClickListener(null);
        cancelView = null;
    }
}
