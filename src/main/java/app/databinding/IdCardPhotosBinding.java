/*
 * Binds a scrolling layout with two groups of container, icon and success views, a preview area, a
 * delete image, a header and a progress bar, and fills five text views from fixed keys.
 * mapBindings fills eighteen slots: the scroll view at 0, the tagged text views at 1 to 5, and
 * id-mapped views at 6 to 17. The constructor clears the tags, marks the root and calls
 * invalidateAll. executeBindings then writes all five texts in one pass whenever bit 0x1 is set.
 */
package app.databinding;

import android.view.View;

import com.eltara.ma.app.common.design.TextBindings;

public class IdCardPhotosBinding extends app.databinding.IdentityScanBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Twelve id-mapped views take slots 6 to 17, after the five tagged text views, so no index is
     * shared.
     */
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        viewIds.put(com.eltara.ma.app.ViewIds.header, 6);
        viewIds.put(com.eltara.ma.app.ViewIds.frame_icon, 7);
        viewIds.put(com.eltara.ma.app.ViewIds.recto_container, 8);
        viewIds.put(com.eltara.ma.app.ViewIds.recto_icon, 9);
        viewIds.put(com.eltara.ma.app.ViewIds.recto_success, 10);
        viewIds.put(com.eltara.ma.app.ViewIds.verso_container, 11);
        viewIds.put(com.eltara.ma.app.ViewIds.verso_icon, 12);
        viewIds.put(com.eltara.ma.app.ViewIds.verso_success, 13);
        viewIds.put(com.eltara.ma.app.ViewIds.preview_cl, 14);
        viewIds.put(com.eltara.ma.app.ViewIds.delete, 15);
        viewIds.put(com.eltara.ma.app.ViewIds.preview_image, 16);
        viewIds.put(com.eltara.ma.app.ViewIds.progress, 17);
    }
    // views
    public final androidx.core.widget.NestedScrollView scrollView;

    public IdCardPhotosBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count of 18 must be one more than the highest slot used, 17; a smaller count would
        // make the casts below index past the end of the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, includes, viewIds));
    }
    public IdCardPhotosBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's real type in the layout, or construction fails with a
        // ClassCastException.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[2]
            , (android.widget.FrameLayout) bindings[7]
            , (com.eltara.ma.app.common.design.customViews.EltaRaHeader) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ProgressBar) bindings[17]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.TextView) bindings[1]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[13]
            );
        this.textView1.setTag(null);
        this.textView2.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        // The root's binding tag is cleared like those of the tagged text views around it, leaving
        // each tag empty once the view is captured.
        this.scrollView.setTag(null);
        this.textView3.setTag(null);
        this.textView4.setTag(null);
        this.textView5.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial value of dirtyFlags with 0x1 and schedules the first
        // rebind.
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
        // Reading and zeroing under the same lock as invalidateAll means a request lands either in
        // this pass or in the next one, never in neither.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

            TextBindings.setTextViewText(this.textView1, "app_sav_027");
            TextBindings.setTextViewText(this.textView2, "app_sav_024");
            TextBindings.setTextViewText(this.textView3, "app_sav_025");
            TextBindings.setTextViewText(this.textView4, "app_sav_023");
            TextBindings.setTextViewText(this.textView5, "app_sav_026");
        }
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
