/*
 * Binds an image preview layout with a ConstraintLayout root, a dismiss view, a back arrow, a
 * delete image and three text views, and fills the three texts from fixed keys. The constructor
 * maps seven views, passes six to the parent binding, clears the tags on the root and the texts,
 * and calls invalidateAll. executeBindings then sets all three texts in one pass while bit 0 is
 * dirty.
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

public class ImagePreviewBinding extends RowBindingBase {
    public static final ViewDataBinding.IncludedLayouts includes = null;

    /**
     * Views with only an ID go to slots 4 to 6. Slot 0 is the root, and slots 1 to 3 hold the
     * three text views, which are located by their binding tags.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    /**
     * Starts with every bit set, so the binding counts as pending until the constructor resets the
     * flags to bit 0.
     */
    public long dirtyFlags = -1L;

    public final ConstraintLayout rootLayout;

    static {
        viewsWithIds.put(ViewIds.dissmis_btn, 4);
        viewsWithIds.put(ViewIds.back_arrow, 5);
        viewsWithIds.put(ViewIds.delete_image, 6);
    }

    public ImagePreviewBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Reading and clearing the flags under one lock keeps an invalidation made during the
            // text updates from being dropped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        // All three texts share bit 0, so one invalidation refreshes them together. With no
        // variables, only invalidateAll sets that bit.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(titleText, "app_id_103");
            TextBindings.setTextViewText(descriptionText, "app_id_102");
            TextBindings.setTextViewText(valueText, "app_id_101");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public ImagePreviewBinding(DataBindingComponent bindingComponent,
                               View root,
                               Object[] bindings) {
        // The slots map to parent parameters as follows: 5 is the back arrow, 3 a text view, 6 the
        // delete image, 2 a text view, 4 the dismiss view typed as a plain View, and 1 a text
        // view.
        super(bindingComponent, root, 0,
            (ImageView) bindings[5],

            (TextView) bindings[3],
            (ImageView) bindings[6],
            (TextView) bindings[2],
            (View) bindings[4],
            (TextView) bindings[1]
        );
        this.titleText.setTag(null);
        this.descriptionText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueText.setTag(null);
        // Tags the root after the text view tags are cleared; invalidateAll then schedules the
        // first pass that sets the texts.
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
