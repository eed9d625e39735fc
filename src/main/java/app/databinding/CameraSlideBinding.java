/*
 * Binds a layout that takes no variables and shows two fixed strings. The constructor collects the
 * views with mapBindings, hands most of them to the CheckableItemBinding superclass, keeps the
 * root itself and calls invalidateAll. The dirty bit 0x1 ties the methods together: invalidateAll
 * sets it and schedules a rebind, and executeBindings takes and clears it, then writes the strings
 * to the title and detail views. Within this class only invalidateAll sets the bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.R;
import com.eltara.ma.app.common.design.TextBindings;

public class CameraSlideBinding extends CheckableItemBinding {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray views;

    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Starts at -1 so every bit reads as dirty until the constructor's invalidateAll replaces it
     * with 0x1.
     */
    public long mDirtyFlags = -1L;
    static {
        includes = null;
        // Maps view ids to slots of the bindings array; slots 0 to 2 are not listed, so
        // mapBindings has to fill them from the layout's binding tags.
        views = new SparseIntArray();
        views.put(R.id.progress, 3);
        views.put(R.id.click_container, 4);
        views.put(R.id.img_slide, 5);
        views.put(R.id.icon, 6);
        views.put(R.id.confirmation_btn, 7);
    }

    public CameraSlideBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots cover indices 0 to 7; each cast in the next constructor must match the view
        // found at that slot, or it throws ClassCastException.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, views));
    }
    public CameraSlideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.view.View) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        this.detailView.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // The layout has no observable fields to react to.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the same lock that invalidateAll uses means a
            // call landing mid-pass sets the bit again rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleView, "app_cam_009");
            TextBindings.setTextViewText(this.detailView, "app_id_292");
        }
    }
}
