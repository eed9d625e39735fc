/*
 * Binds a form with two TextInputLayouts, two TextInputEditText fields, a header, a progress bar
 * and two text views. It sets two input hints and two texts from fixed keys. mapBindings fills
 * nine slots: the root at 0, tagged views at 1 to 4, and id-mapped views at 5 to 8. The two input
 * layouts take setTextInputHint, and the two text views take setTextViewText. All four are written
 * in one pass whenever bit 0x1 is set.
 */
package app.databinding;

import android.view.View;

import com.eltara.ma.app.common.design.TextBindings;

public class OrderTrackingFormBinding extends app.databinding.OrderTrackingInfoBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Four ids fill slots 5 to 8, after the four tagged views.
     */
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(com.eltara.ma.app.ViewIds.header, 5);
        viewIds.put(com.eltara.ma.app.ViewIds.command_id, 6);
        viewIds.put(com.eltara.ma.app.ViewIds.cin_id, 7);
        viewIds.put(com.eltara.ma.app.ViewIds.progress, 8);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView hintText;
    public final com.google.android.material.textfield.TextInputLayout inputLayout;

    public OrderTrackingFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, viewIds));
    }
    public OrderTrackingFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The input layout in slot 2 goes to the base, while the one in slot 3 stays on this class
        // as inputLayout; both get hints below.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[6]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.eltara.ma.app.common.design.customViews.EltaRaHeader) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            );
        this.textInputLayout1.setTag(null);
        this.cinId.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText = (android.widget.TextView) bindings[1];
        this.hintText.setTag(null);
        this.inputLayout = (com.google.android.material.textfield.TextInputLayout) bindings[3];
        this.inputLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of dirtyFlags with 0x1 and schedules the first pass.
        invalidateAll();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting under the lock keeps an invalidateAll made during this pass for the next
            // one.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The hint keys go to the TextInputLayouts, not to the edit fields in slots 6 and 7.
            TextBindings.setTextInputHint(this.textInputLayout1, "app_order_tracking_003");
            TextBindings.setTextViewText(this.textView1, "app_order_tracking_005");
            TextBindings.setTextViewText(this.hintText, "app_order_tracking_002");
            TextBindings.setTextInputHint(this.inputLayout, "app_order_tracking_004");
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
