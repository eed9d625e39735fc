/*
 * Maps seventeen views of a stepper form into slots, passes sixteen of them to
 * CinInputLayoutBinding and keeps the root RelativeLayout itself. The constructor clears binding
 * tags on the views it binds and calls invalidateAll, which sets bit 0x1 and requests a rebind.
 * executeBindings then takes and zeroes the flags under the object lock and, when that bit is set,
 * writes two hint keys and one text key. No variables or observed fields exist, so setVariable and
 * onFieldChange refuse every input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public class StepperFormBinding extends CinInputLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids take slots 4 to 16; slots 1 to 3 hold views bound in the layout and are not listed,
        // and slot 0 becomes rootLayout.
        sViewsWithIds.put(ViewIds.screen_container, 4);
        sViewsWithIds.put(ViewIds.header_flipper, 5);
        sViewsWithIds.put(ViewIds.header, 6);
        sViewsWithIds.put(ViewIds.stepper_header, 7);
        sViewsWithIds.put(ViewIds.back_arrow, 8);
        sViewsWithIds.put(ViewIds.progress_header, 9);
        sViewsWithIds.put(ViewIds.step_number_textView, 10);
        sViewsWithIds.put(ViewIds.stepper_title, 11);
        sViewsWithIds.put(ViewIds.title_container, 12);
        sViewsWithIds.put(ViewIds.title, 13);
        sViewsWithIds.put(ViewIds.description, 14);
        sViewsWithIds.put(ViewIds.confirm_btn, 15);
        sViewsWithIds.put(ViewIds.progress, 16);
    }

    public long dirtyFlags = -1L;

    public final RelativeLayout rootLayout;

    public StepperFormBinding(DataBindingComponent bindingComponent, View root) {
        // 17 slots cover indexes 0 to 16; a new id at slot 17 would need the count raised to 18.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public StepperFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the base in its parameter order, not in slot order, so each cast must match
        // the base parameter type at that position.
        super(bindingComponent, root, 0
                , (ImageView) bindings[8]
                , (TextView) bindings[15]
                , (TextView) bindings[14]
                , (EltaRaHeader) bindings[6]
                , (ViewFlipper) bindings[5]
                , (TextInputEditText) bindings[3]
                , (TextInputLayout) bindings[2]
                , (ProgressBar) bindings[16]
                , (ProgressBar) bindings[9]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[10]
                , (ConstraintLayout) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[11]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[12]
        );

        this.rootLayout = (RelativeLayout) bindings[0];
        // Drops the layout binding tags from the root and from the three views that
        // executeBindings writes to.
        this.rootLayout.setTag(null);
        this.phoneInput.setTag(null);
        this.inputLayout.setTag(null);
        this.cinLabel1.setTag(null);
        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Zeroing inside the lock means an invalidateAll arriving during the update sets the
            // bit again and is handled on the next pass.
            this.dirtyFlags = 0;
        }

        // Example: the constructor leaves dirtyFlags at 0x1, so the first pass applies both hints
        // and the label and leaves the flags at 0; later passes do nothing until invalidateAll
        // runs again.
        if ((dirtyFlags & 0x1L) != 0) {

            TextBindings.setTextInputEditHint(this.phoneInput, "app_w_0145");
            TextBindings.setTextInputHint(this.inputLayout, "app_w_0147");
            TextBindings.setTextViewText(this.cinLabel1, "app_w_0026");

        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No binding variables exist here, so any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
