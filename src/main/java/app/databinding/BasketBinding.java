/*
 * Binds a layout made of a header view, a view flipper, a recycler list and a search input to its
 * view objects, and fills two of its views from fixed text keys. The constructor maps the view
 * tree into a nine-slot array, passes most slots to the superclass, and then invalidates to
 * schedule the first rebind. executeBindings later takes and clears the dirty flag and, while bit
 * 0x1 is set, passes one key to TextBindings as emptyText's text and one as the search hint.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public class BasketBinding extends FragmentSearchCountriesBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to array slots for mapBindings. Slots 4 to 8 are found by id only, slots 1 to
     * 3 come from binding tags and slot 0 is the root, so the highest slot, 8, sets the array size
     * of 9.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.header, 4);
        sViewsWithIds.put(ViewIds.basket, 5);
        sViewsWithIds.put(ViewIds.flipper, 6);
        sViewsWithIds.put(ViewIds.list, 7);
        sViewsWithIds.put(ViewIds.shimmer, 8);
    }

    // views
    public final ConstraintLayout rootLayout;
    public final LinearLayout listHeaderLayout;

    public long mDirtyFlags = -1L;

    public BasketBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public BasketBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[5], (TextView) bindings[3], (ViewFlipper) bindings[6]
                , (EltaRaHeader) bindings[4], (RecyclerView) bindings[7], (AppCompatEditText) bindings[1]
                , (FrameLayout) bindings[8]
        );
        // Tagged slots have their binding tags cleared once they are mapped. rootLayout comes from
        // slot 0 and listHeaderLayout from slot 2.
        this.emptyText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listHeaderLayout = (LinearLayout) bindings[2];
        this.listHeaderLayout.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 1 replaces the -1 from the field initializer. Bit 0x1 is the only flag this
            // class reads.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Takes and clears the flags under the lock, so an invalidation that arrives while the
            // texts are being set leaves the flags dirty again instead of being lost. Example:
            // after invalidateAll the flags are 1, 1 & 0x1 is nonzero and both keys are applied; a
            // second call reads 0 and does nothing.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.emptyText, "app_id_059");
            TextBindings.setEditTextHint(this.searchInput, "app_roaming_info_004");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared, so every id is rejected and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
