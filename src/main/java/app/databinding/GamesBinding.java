/*
 * Binds a fixed-text screen layout through androidx data binding. `mapBindings` walks the view
 * tree once and fills an 11-slot array, which the constructor hands to the ScrollListBinding
 * superclass. Slots 0 to 4 come from tagged views in the layout and slots 5 to 10 come from the
 * view-ID table in the static block. Construction clears the tags, records the binding on the root
 * and calls `invalidateAll`. That sets the single dirty bit and requests a rebind, and the next
 * `executeBindings` writes four fixed string keys into text views and clears the bit.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

public class GamesBinding extends ScrollListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view IDs to their slot in the bindings array. Each index must be unique and
     * below the 11 passed to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.scroll_view, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.ic_back, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.header_container, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.my_line_image, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.games, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 10);
    }
    // views
    public final RelativeLayout rootLayout;
    public final android.widget.TextView titleText;

    public GamesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Walks the inflated tree once and fills 11 slots, with slot 0 as the root. sIncludes is
        // null because this layout includes no other binding layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public GamesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments must follow the superclass constructor's parameter order, and each cast picks
        // its slot by index. Moving a view to another slot therefore means changing the matching
        // cast. The 0 is the count of observed local fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ProgressBar) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        // Clears the marker tags that mapBindings used to locate bound views, leaving those view
        // tags free.
        this.confirmationText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[1];
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footer.setTag(null);
        // Stores this binding on the root view's tag so the binding can be retrieved from the
        // view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit is assigned rather than ORed. Bit 0x1 is the only flag this class reads,
                // so setting it alone marks every text for rebinding.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
        
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until the first executeBindings clears the flags.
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
            // The flags are copied and zeroed under the same lock, so a flag raised while bindings
            // run is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // In the shown code only invalidateAll sets bit 0x1. The texts are therefore written on
        // the first pass after construction and after each later invalidateAll, and a pass with
        // flags 0 skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.confirmationText, "app_inwi_game_004");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_inwi_game_001");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.subtitleText, "app_inwi_game_002");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.footer, "app_inwi_game_003");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change ever marks this binding dirty.
        return false;
    }
}
