/*
 * Binds a five-slot view tree to IconTextBinding2 fields and sets one title text through
 * TextBindings. Slots 2 to 4 come from sViewsWithIds, slot 1 is a tagged TextView passed to the
 * parent, and slot 0 is the root ConstraintLayout kept here. The constructor clears tags,
 * registers the binding on the root and calls invalidateAll, so executeBindings runs with bit 1
 * set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class DeletePhotoBinding extends IconTextBinding2 {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public long dirtyFlags = -1L;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.back_arrow, 2);
        sViewsWithIds.put(ViewIds.delete_image, 3);
        sViewsWithIds.put(ViewIds.delete_text, 4);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    public DeletePhotoBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 5 is one past slot 4, the highest index in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        //  --- Set text for label -----
        if ((dirtyFlags & 1) != 0) {
            // Reached only when bit 1 was set: flags of 1 from invalidateAll set the title, and a
            // later call with flags 0 skips it.
            TextBindings.setTextViewText(this.titleText, "app_w_0303");

        }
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
            dirtyFlags = 1;
        }
        requestRebind();
    }

    public DeletePhotoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[2]
                , (TextView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
        );
        // Slot 1 has no id entry, so it was found by its tag; this clears that tag.
        titleText.setTag(null);
        // Slot 0 is assigned after super because rootLayout is declared in this class.
        rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
