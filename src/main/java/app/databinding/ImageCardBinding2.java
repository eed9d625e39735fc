/*
 * Binds an eight-slot image card layout and writes three fixed string keys into its text views.
 * The constructor maps the tree, passes slots 1–7 to the superclass, keeps the root, clears
 * binding tags and calls invalidateAll(). A later executeBindings() copies and clears the single
 * dirty bit and, when it was set, applies the texts through TextBindings.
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

/**
 * Binds eight slots. The root is at 0, tagged text views at 1–3 get fixed text in
 * executeBindings(), and id-mapped views sit at 4–7.
 */
public class ImageCardBinding2 extends ItemBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Static id-to-slot table for slots 4–7, filled once per class load.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final ConstraintLayout rootLayout;
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(ViewIds.view, 4);
        viewsWithIds.put(ViewIds.image_container, 5);
        viewsWithIds.put(ViewIds.image_third, 6);
        viewsWithIds.put(ViewIds.image, 7);
    }

    public ImageCardBinding2(DataBindingComponent bindingComponent, View view) {
        // 8 slots: the root, three tagged text views and four id-mapped views.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, includes, viewsWithIds));
    }

    public ImageCardBinding2(DataBindingComponent bindingComponent, View view,
                             Object[] bindings) {
        // The positional casts follow the superclass constructor order, not slot order: slot 3
        // comes first and the root is not passed.
        super(bindingComponent, view, 0,
                (TextView) bindings[3],
                (TextView) bindings[2],
                (ImageView) bindings[7],
                (ConstraintLayout) bindings[5],
                (ImageView) bindings[6],
                (TextView) bindings[1],
                (View) bindings[4]);
        // counterText, container and title are superclass fields; each setTag call needs its slot
        // to be non-null.
        this.counterText.setTag(null);
        this.container.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.title.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0) {
                return false;
            }

            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            // Copy, then clear under the lock, so an invalidateAll() during binding is kept for the
            // next pass.
            this.mDirtyFlags = 0;
        }

        // Bit 0 is the only flag; it is set on construction, so the first pass writes all three
        // texts.
        if ((dirtyFlags & 0x1L) != 0) {

            // Bind All Text
            TextBindings.setTextViewText(this.counterText, "app_prof_032");
            TextBindings.setTextViewText(this.container, "app_prof_031");
            TextBindings.setTextViewText(this.title, "app_prof_030");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist; any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no fields are observed.
        return false;
    }
}
