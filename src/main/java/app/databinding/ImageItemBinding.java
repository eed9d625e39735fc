/*
 * Binds a row with three text views over an image. The constructor maps the layout's views into a
 * 6-slot array, gives five to the SimpleRowBinding3 parent and keeps the ConstraintLayout root.
 * Its binding pass writes three fixed text keys through TextBindings whenever bit 0x1 of the dirty
 * flags is set, which only invalidateAll does. No variables or observed fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class ImageItemBinding extends SimpleRowBinding3 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only view and image are found by id, at slots 4 and 5. Slot 0, the root, and slots 1 to 3,
     * the three text views, come from binding tags.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.view, 4);
        sViewsWithIds.put(ViewIds.image, 5);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public ImageItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, from 0 for the root through 5 for the image.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    public ImageItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's parameters, not slot order: slot 3 goes first, then
        // slots 2, 5, 1 and 4.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[5]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[4]
        );
        // The tags used to find these text views are cleared only after super has stored the views
        // in the parent's fields.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit executeBindings tests; setting it makes the next pass write
            // all three texts.
            mDirtyFlags = 0x1L;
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
        // Reads and clears the flags in one locked step, so a concurrent invalidateAll sets the
        // bit again for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // For example, after invalidateAll the flags are 0x1, so the texts are written. A second
        // pass with no invalidateAll in between reads 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_mgr_013");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.subtitleText, "app_mgr_012");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.valueText, "app_mgr_011");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
