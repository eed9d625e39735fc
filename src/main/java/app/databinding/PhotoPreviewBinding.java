/*
 * Binds a layout with a back arrow, a delete image and three text views, and fills the three texts
 * from fixed keys. mapBindings fills six slots: the root at 0, the tagged text views at 1 to 3,
 * the back arrow at 4 and the delete image at 5. Each invalidateAll sets bit 0x1 and schedules one
 * pass that writes all three texts.
 */
package app.databinding;

import android.view.View;

import com.eltara.ma.app.common.design.TextBindings;

public class PhotoPreviewBinding extends app.databinding.ItemRowBinding2  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only the back arrow and the delete image need id entries. The text views are found by their
     * binding tags.
     */
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(com.eltara.ma.app.ViewIds.back_arrow, 4);
        viewIds.put(com.eltara.ma.app.ViewIds.delete_image, 5);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public PhotoPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 6 is one more than the highest slot used, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewIds));
    }
    public PhotoPreviewBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameter order, not slot order. Slot 4 is
        // passed first and slot 1 last.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.textView3.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of dirtyFlags with 0x1 and schedules the first pass.
        invalidateAll();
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
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock means a request made during this pass sets the bit again for
            // the next one.
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            // The back arrow's text is set through setTextViewText like the labels.
            TextBindings.setTextViewText(this.textView1, "app_chn_048");
            TextBindings.setTextViewText(this.textView2, "app_chn_047");
            TextBindings.setTextViewText(this.textView3, "app_w_0421");
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
