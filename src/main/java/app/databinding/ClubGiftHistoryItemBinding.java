/*
 * Fills a gift-history row from a KDOHistoryResponse. setSelected and setKdoResponse store their
 * value and OR bit 0x1 or 0x2 into mDirtyFlags, and invalidateAll sets 0x4; all three request a
 * rebind. executeBindings swaps the flags out under the lock. When the response bit or the
 * invalidate bit is set and a response exists, it writes the label, icon, date and points to the
 * title, icon, date and amount views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.R;

public class ClubGiftHistoryItemBinding extends KdoHistoryItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    private long mDirtyFlags = -1;

    public ClubGiftHistoryItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private ClubGiftHistoryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[1]
            , (androidx.constraintlayout.widget.Barrier) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // Clears the tag of every mapped view before setRootTag tags the root.
        for (Object view : bindings) ((View) view).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 lies inside executeBindings' mask 0x6, so it makes the first pass write the
            // views.
            mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setSelected(java.lang.Boolean value) {
        this.selected = value;
        synchronized (this) {
            // Bit 0x1 is outside the 0x6 mask below, so changing only the selection leaves the
            // row's views as they were.
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    @Override
    public void setKdoResponse(com.eltara.ma.app.data.models.renveLin.KDOHistoryResponse value) {
        this.kdoResponse = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and resets the flags together under the lock, so a setter racing with the bind
            // keeps its bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.eltara.ma.app.data.models.renveLin.KDOHistoryResponse response = this.kdoResponse;
        // Mask 0x6 is the response bit (0x2) plus the invalidate bit (0x4). After both setters,
        // dirtyFlags is 0x3, and 0x3 & 0x6 is 0x2, so the views are written. A null response skips
        // all four calls.
        if ((dirtyFlags & 0x6L) != 0 && response != null) {
            com.eltara.ma.app.common.design.TextBindings.setTextByLanguage(this.titleView, response.getLabelAr(), response.getLabelFr(), response.getLabelFr());
            com.eltara.ma.app.common.design.TextBindings.loadImage(this.iconView, response.getIcon());
            com.eltara.ma.app.common.design.TextBindings.setTextOrEmpty(this.dateView, response.getDate());
            com.eltara.ma.app.common.design.TextBindings.setIntegerText(this.amountView, response.getPoints());
        }
    }
}
