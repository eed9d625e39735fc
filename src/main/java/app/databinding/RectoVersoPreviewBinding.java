/*
 * Binds a scan-preview screen that has front and back capture areas, a preview panel with an
 * image, a delete icon and a progress bar, and five text views. The constructor maps sixteen
 * views, clears the tags on the root and the five text views, and calls invalidateAll to set dirty
 * bit 1. executeBindings clears the flags under the object's lock and, when bit 1 was set, writes
 * a fixed string into each of the five texts. The layout has no variables, so only a full
 * invalidation triggers that write.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class RectoVersoPreviewBinding extends StoreIdentityScanBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes =
            null;

    /**
     * Ten id-only views take slots 6 to 15; slots 1 to 5 are the bound text views and slot 0 is
     * the root scroll view.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.recto_container, 6);
        sViewsWithIds.put(ViewIds.recto_icon, 7);
        sViewsWithIds.put(ViewIds.recto_success, 8);
        sViewsWithIds.put(ViewIds.verso_container, 9);
        sViewsWithIds.put(ViewIds.verso_icon, 10);
        sViewsWithIds.put(ViewIds.verso_success, 11);
        sViewsWithIds.put(ViewIds.preview_cl, 12);
        sViewsWithIds.put(ViewIds.delete, 13);
        sViewsWithIds.put(ViewIds.preview_image, 14);
        sViewsWithIds.put(ViewIds.progress, 15);
    }

    public long mDirtyFlags = -1L;
    /**
     * The root is stored here rather than in the superclass, whose constructor takes only the
     * fifteen child views.
     */
    public final NestedScrollView scrollRoot;

    public RectoVersoPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // Sixteen slots, 0 to 15, cover every index used in the casts below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public RectoVersoPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes its arguments in its own order, which differs from slot order; for
        // example, the first argument is slot 5 and the second is slot 13, so when views are
        // added, each cast must keep its index matched to its parameter.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (ImageView) bindings[13]
                , (TextView) bindings[2]
                , (ConstraintLayout) bindings[12]
                , (ImageView) bindings[14]
                , (ProgressBar) bindings[15]
                , (RelativeLayout) bindings[6]
                , (ImageView) bindings[7]
                , (TextView) bindings[3]
                , (ImageView) bindings[8]
                , (TextView) bindings[1]
                , (RelativeLayout) bindings[9]
                , (ImageView) bindings[10]
                , (TextView) bindings[4]
                , (ImageView) bindings[11]
        );
        // Exactly the six views that carried binding tags (slots 0 to 5) have those tags cleared;
        // the id-only views keep theirs.
        this.primaryText.setTag(null);
        this.secondaryText.setTag(null);
        this.scrollRoot = (NestedScrollView) bindings[0];
        this.scrollRoot.setTag(null);
        this.trailingText.setTag(null);
        this.title.setTag(null);
        this.subtitle.setTag(null);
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

        // All five texts depend only on bit 1, so they are written together after the constructor
        // and after each later call to invalidateAll.
        if ((dirtyFlags & 1L) != 0) {
            TextBindings.setTextViewText(this.primaryText, "app_sav_027");
            TextBindings.setTextViewText(this.secondaryText, "app_sav_024");
            TextBindings.setTextViewText(this.trailingText, "app_sav_025");
            TextBindings.setTextViewText(this.title, "app_sav_023");
            TextBindings.setTextViewText(this.subtitle, "app_sav_026");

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
