/*
 * Binds a small layout to the RecyclerListBinding6 superclass using 6 slots from `mapBindings`:
 * the root, two tagged text views and three views found by ID. The root and the text at slot 1 are
 * held here. `invalidateAll` sets dirty bit 0x1 and requests a rebind. `executeBindings` then
 * clears the flags and, when the bit was set, writes two fixed string keys into text views.
 */
package app.databinding;

import android.view.View;

public class RoamingBasketBinding extends RecyclerListBinding6  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 3 to 5 come after the three tagged slots 0 to 2 and stay below the 6 passed to
     * mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.solde_layout, 3);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.total, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.first_panier_roaming_list, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.TextView totalText;

    public RoamingBasketBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public RoamingBasketBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Of the tagged views only slot 2 goes to the superclass, along with the three ID slots.
        // Slots 0 and 1 are assigned below.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Mapping tags are cleared on all three tagged views.
        this.generationDateText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.totalText = (android.widget.TextView) bindings[1];
        this.totalText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is the single flag. It is set here and cleared at the start of
                // executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both texts are written only on a pass that finds bit 0x1, such as the first one after
        // construction.
        if ((dirtyFlags & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.generationDateText, "app_w_0382");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.totalText, "app_w_0384");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }
}
