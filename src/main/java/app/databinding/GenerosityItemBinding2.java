/*
 * Fills a generosity item row from two inputs, a label string and a GenerosityItem. Each setter
 * stores its value, sets its own dirty bit and requests a rebind. executeBindings takes a snapshot
 * of the bits and then pushes only what changed: the item's name goes to nameText and the label
 * goes to amountText, both through TextBindings.setTextOrEmpty. invalidateAll sets a third bit
 * that makes both views update.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;

public class GenerosityItemBinding2 extends GenerosityItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    private long mDirtyFlags = -1;

    public GenerosityItemBinding2(DataBindingComponent bindingComponent, View root) {
        // Four slots: index 0 and the two TextViews and the ImageView cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private GenerosityItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        // Clears the plain tag of every element, each cast to View, before setRootTag attaches the
        // binding to root.
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 means "refresh everything". It is included in both masks used by
            // executeBindings, so a full invalidation rewrites nameText and amountText. The
            // constructor's call replaces the initial -1 with just this bit.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        // No id is accepted here, so callers must use setLabel and setItem instead.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setLabel(java.lang.String value) {
        this.mLabel = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setItem(com.eltara.ma.app.data.models.store.GenerosityItem value) {
        this.mItem = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are copied and cleared in one locked step, so a setter that runs during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltara.ma.app.data.models.store.GenerosityItem item = this.mItem;
        // The mask 0x6 is the item bit or the full-refresh bit. With flags of 0x1 (label only),
        // 0x1 & 0x6 is 0, so nameText is skipped. A null item passes null as the name.
        if ((dirtyFlags & 0x6L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextOrEmpty(this.nameText, item != null ? item.getName() : null);
        }
        // The mask 0x5 is the label bit or the full-refresh bit. With flags of 0x2 (item only),
        // 0x2 & 0x5 is 0, so amountText is left as it is.
        if ((dirtyFlags & 0x5L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextOrEmpty(this.amountText, this.mLabel);
        }
    }
}
