/*
 * Concrete binding for a visitor login layout that locates its views and binds no data. The
 * constructor runs ViewDataBinding.mapBindings into a thirteen-slot array, hands twelve slots to
 * InputFormBinding2 and keeps slot 0 as rootLayout, then clears the root's binding tag, registers
 * the root and calls invalidateAll. That sets dirty bit 0x1 and requests a rebind, and
 * executeBindings only clears the bits, so hasPendingBindings is true from construction until that
 * first pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class VisitorLoginBinding extends InputFormBinding2  {


    /**
     * No included layouts, so mapBindings builds no nested bindings.
     */
    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 12 each come from a view id; slot 0 is the root.
        viewsWithIds.put(ViewIds.view2, 1);
        viewsWithIds.put(ViewIds.back_arrow, 2);
        viewsWithIds.put(ViewIds.visitor_image, 3);
        viewsWithIds.put(ViewIds.login_text, 4);
        viewsWithIds.put(ViewIds.service_not_enabled_text, 5);
        viewsWithIds.put(ViewIds.mdp_input_container, 6);
        viewsWithIds.put(ViewIds.phone_layout, 7);
        viewsWithIds.put(ViewIds.phone, 8);
        viewsWithIds.put(ViewIds.phone_error_ic, 9);
        viewsWithIds.put(ViewIds.message_error_text_view, 10);
        viewsWithIds.put(ViewIds.visitor_connect_button, 11);
        viewsWithIds.put(ViewIds.progress, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public VisitorLoginBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root plus the twelve id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
    }
    public VisitorLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to InputFormBinding2 in its parameter order, not index order; for example slot
        // 2, the back arrow, is first and slot 1, view2, comes tenth.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (android.widget.TextView) bindings[10]
                , (com.google.android.material.textfield.TextInputEditText) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (com.google.android.material.textfield.TextInputLayout) bindings[7]
                , (android.widget.ProgressBar) bindings[12]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.ImageView) bindings[3]
        );
        // The root is the only view taken from the array by this class itself.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Field initializers run after the super call, so the all-ones initial value is
                // replaced by 0x1 here during construction.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checked under the same lock that invalidateAll and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Only resets the flags; there are no values to apply.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
