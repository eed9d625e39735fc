/*
 * Binds FormTutoStep1Fragment's description text and arrow image by id in the constructor, and
 * clears both fields in unbind.
 */
package ma.inwi.selfcaremobile.fragment.home.identification;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class FormTutoStep1Fragment_ViewBinding implements Unbinder {
    public FormTutoStep1Fragment target;

    @UiThread
    public FormTutoStep1Fragment_ViewBinding(FormTutoStep1Fragment target, View source) {
        this.target = target;

        target.formFirstTutoDescription = Utils.findRequiredViewAsType(source, R.id.form_first_tuto_description, "field 'formFirstTutoDescription'", TextView.class);
        target.formFirstTutoArrow = Utils.findRequiredViewAsType(source, R.id.form_first_tuto_arrow, "field 'formFirstTutoArrow'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FormTutoStep1Fragment target = this.target;
        // unbind may run only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.formFirstTutoDescription = null;
        target.formFirstTutoArrow = null;
    }
}
