/*
 * Binds a layout with no variables on top of ActionSheetBinding. The constructor collects seven
 * views with mapBindings, passes six to the superclass, keeps the root and calls invalidateAll,
 * which sets dirty bit 0x1 and schedules a rebind. executeBindings takes and clears that bit, then
 * writes fixed strings to the primary button, title and subtitle, and hasPendingBindings reports
 * whether any bit is still set.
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

public class CardImageBinding extends ActionSheetBinding {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray views;

    @Nullable
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * Left at -1 until the constructor's invalidateAll sets it to 0x1, so a pending rebind shows
     * from the start.
     */
    public long mDirtyFlags = -1L;
    static {
        includes = null;
        views = new SparseIntArray();
        // Only slots 4 to 6 are looked up by id; slots 0 to 3, including the button at 3, must
        // come from binding tags in the layout.
        views.put(R.id.view_top, 4);
        views.put(R.id.back_arrow, 5);
        views.put(R.id.delete_image, 6);
    }

    public CardImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, views));
    }
    public CardImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index must hold a view of the cast type; a mismatch throws ClassCastException while
        // the binding is built.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (android.view.View) bindings[4]
            );
        this.primaryButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Copying and zeroing under the lock lets an invalidateAll that arrives during this
            // pass mark the bit again for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The button uses setMaterialButtonText rather than setTextViewText, so a different
            // helper applies its text.
            TextBindings.setMaterialButtonText(this.primaryButton, "app_id_100");
            TextBindings.setTextViewText(this.titleText, "app_ci_025");
            TextBindings.setTextViewText(this.subtitleText, "app_ci_026");
        }
    }
}
