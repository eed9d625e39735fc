/*
 * Binds a layout with a back arrow, three text labels and a list, and fills the labels from fixed
 * text keys through TextBindings. The constructor gets the views as a six-slot array from
 * mapBindings and passes them to the ListHeaderBinding2 base. It then clears the tags on the
 * tagged views and calls invalidateAll, which sets bit 0x1 and schedules a rebind. executeBindings
 * takes that bit and writes all three texts in one pass. No layout variables or observable fields
 * are bound.
 */
package app.databinding;

import android.view.View;

import com.eltara.ma.app.common.design.TextBindings;

public class AdvanceRechargeBinding2 extends app.databinding.ListHeaderBinding2  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps the back-arrow and list ids to slots 4 and 5. Slots 1 to 3 hold the tagged text views
     * and slot 0 the root, which makes the six slots requested below.
     */
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(com.eltara.ma.app.ViewIds.back_arrow, 4);
        viewIds.put(com.eltara.ma.app.ViewIds.list, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public AdvanceRechargeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the inflated hierarchy once and returns a six-element array in the
        // slot order above; the casts in the other constructor depend on that order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    public AdvanceRechargeBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.textView3.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // By this point the field initializer has already set dirtyFlags to all ones;
        // invalidateAll narrows it to 0x1 and schedules the first pass.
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
            // Copying and clearing under the same lock as invalidateAll means a concurrent request
            // is kept. It either lands before the copy or sets the bit again for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The back arrow is handed to setTextViewText like the labels.
            TextBindings.setTextViewText(this.textView1, "app_w_0041");
            TextBindings.setTextViewText(this.textView2, "app_avance_recharge_002");
            TextBindings.setTextViewText(this.textView3, "app_avance_recharge_001");
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every variable id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
