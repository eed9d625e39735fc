/*
 * Binds a phone-number step screen and fills its labels, layout hint and input hint from string
 * keys. mapBindings fills 16 slots. Fifteen go to the superclass and slot 0 is kept as the root.
 * The constructor clears tags and calls invalidateAll. executeBindings then takes and clears the
 * dirty bit and applies seven texts and hints, two of which share a key.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class StepPhoneInputBinding extends FormInputBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 8 to 15 come from view ids, and slots 0 to 7 from binding tags, so the array holds
        // 16. Two separate ProgressBars sit in slots 9 and 15.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.back_arrow, 8);
        sViewsWithIds.put(ViewIds.progress, 9);
        sViewsWithIds.put(ViewIds.step_number_textView, 10);
        sViewsWithIds.put(ViewIds.phone_input_container, 11);
        sViewsWithIds.put(ViewIds.message_error_text_view, 12);
        sViewsWithIds.put(ViewIds.guideline_top, 13);
        sViewsWithIds.put(ViewIds.bottom_guideLine, 14);
        sViewsWithIds.put(ViewIds.progres, 15);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StepPhoneInputBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public StepPhoneInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order and types follow the superclass constructor. A layout view of another
        // type makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageView) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[14]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.Guideline) bindings[13]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (com.google.android.material.textfield.TextInputLayout) bindings[5]
                , (com.google.android.material.textfield.TextInputEditText) bindings[6]
                , (android.widget.ProgressBar) bindings[15]
                , (android.widget.ProgressBar) bindings[9]
                , (android.widget.TextView) bindings[10]
        );

        // view tags;
        this.headerText.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.inputLayout.setTag(null);
        this.phoneNumberEditText.setTag(null);
        // setRootTag attaches this binding to the root before invalidateAll schedules the first
        // rebind.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 1 is the only defined flag, so it marks every text and hint as stale.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing together under the lock means a concurrent invalidateAll causes
            // one more pass instead of being dropped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // headerText and labelText get the same key. Changing one of these lines does not
            // change the other.
            TextBindings.setTextViewText(headerText, "app_w_0152");
            TextBindings.setTextViewText(labelText, "app_w_0152");
            TextBindings.setTextViewText(hintText, "app_w_0073");
            TextBindings.setTextViewText(textTwo, "app_w_0164");
            TextBindings.setTextViewText(textThree, "app_w_0041");
            TextBindings.setTextInputHint(inputLayout, "app_w_0025");
            TextBindings.setTextInputEditHint(phoneNumberEditText, "app_w_0143");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so change notifications never mark the binding dirty.
        return false;
    }
}
