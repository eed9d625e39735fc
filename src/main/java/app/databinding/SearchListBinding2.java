/*
 * Maps nine views of an address search screen. Seven go to the base binding, and the container and
 * subtitleView are held here. On each full rebind it writes two texts and the search field's hint,
 * each looked up by key through TextBindings. Bit 0x1 is the only dirty bit and only invalidateAll
 * sets it. executeBindings takes and clears it under the lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class SearchListBinding2 extends AddressSearchBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slots 5 to 8 are found by id. Slots 0 to 4 come from binding tags, which makes the nine
        // slots passed to mapBindings.
        viewIds.put(ViewIds.title, 5);
        viewIds.put(ViewIds.flipper, 6);
        viewIds.put(ViewIds.list, 7);
        viewIds.put(ViewIds.shimmer, 8);
    }

    /**
     * Slots 3 and 1 are declared here because the base constructor does not take them.
     */
    public final android.widget.LinearLayout container;
    public final android.widget.TextView subtitleView;

    public long dirtyFlags = -1;

    public SearchListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9,
                includes, viewIds));
    }

    public SearchListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (ViewFlipper) bindings[6]
                , (RecyclerView) bindings[7]
                , (NestedScrollView) bindings[0]
                , (AppCompatEditText) bindings[2]
                , (ShimmerFrameLayout) bindings[8]
                , (TextView) bindings[5]
        );
        // These five tag clears cover slots 0 to 4, the tag-mapped views, and all of them run
        // before setRootTag and the first invalidateAll.
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[1];
        this.subtitleView.setTag(null);
        this.container = (LinearLayout) bindings[3];
        this.container.setTag(null);
        this.scrollContainer.setTag(null);
        this.searchInput.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning is enough because no other bit is used.
            dirtyFlags = 0x1L;
        }
        requestRebind();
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
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits under the lock keeps a request raised during the pass for
        // the next one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // The two texts and the hint are written together, once per full rebind.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleView, "app_sub_ftth_011");
            TextBindings.setTextViewText(this.subtitleView, "app_sub_ftth_006");
            TextBindings.setEditTextHint(this.searchInput, "app_sub_ftth_007");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
