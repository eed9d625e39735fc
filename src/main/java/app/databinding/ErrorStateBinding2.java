/*
 * Binds an error-state card with an image, three text views and a root constraint layout, and sets
 * one fixed string on the subtitle text. Construction maps the five views, clears their lookup
 * tags and calls invalidateAll to set dirty bit 1 and request a rebind. executeBindings swaps the
 * flags to zero under the object's lock and writes the text only if bit 1 was set. No variables or
 * observed fields exist, so nothing else marks the binding dirty.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ErrorStateBinding2 extends CardInfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Lists the three id-only views (image at 2, text views at 3 and 4); the root at 0 and the
     * text view at 1 are found another way.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.top_image, 2);
        sViewsWithIds.put(ViewIds.title, 3);
        sViewsWithIds.put(ViewIds.error_description, 4);
    }

    public long mDirtyFlags = -1L;

    public ErrorStateBinding2(DataBindingComponent bindingComponent, View root) {
        // Creates five slots, so indices 0 to 4 in the casts below are all valid.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    public ErrorStateBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[3]
                , (ImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
        );
        this.subtitleText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }

        requestRebind();

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;

        }

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;

        }

        // The only trigger is bit 1, set by invalidateAll, so this text is written again after
        // each full invalidation and at no other time.
        if ((dirtyFlags & 1L) != 0) {
            TextBindings.setTextViewText(this.subtitleText, "app_id_428");

        }

    }

    @Override
    protected boolean onFieldChange(int index, Object object, int flag) {
        // this layout observes no fields
        return false;

    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
}
