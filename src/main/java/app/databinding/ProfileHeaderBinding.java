/*
 * Binds a header-and-list screen without data variables. Twelve views are collected, eight by id
 * and four by binding tag. On the full rebind the three tagged text views receive fixed keys
 * through TextBindings.setTextViewText. Most views are handed to the parent, and only titleText2
 * is stored in this class.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ProfileHeaderBinding extends AcquisitionMdnListBinding  {

    public static final IncludedLayouts sIncludes = null;
    /**
     * Slots 4 to 11 are found by these ids. Slots 0 to 3 come from tagged views, whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.header, 4);
        sViewsWithIds.put(ViewIds.backBtn, 5);
        sViewsWithIds.put(ViewIds.image_notification, 6);
        sViewsWithIds.put(ViewIds.image_favoris, 7);
        sViewsWithIds.put(ViewIds.image_profile_container, 8);
        sViewsWithIds.put(ViewIds.image_profile, 9);
        sViewsWithIds.put(ViewIds.choices_list, 10);
        sViewsWithIds.put(ViewIds.progress, 11);
    }
    // views
    public final android.widget.TextView titleText2;
    // runtime
    public long mDirtyFlags = -1;

    public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the highest slot, 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public ProfileHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (androidx.cardview.widget.CardView) bindings[8]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[2]
            );
        this.titleText.setTag(null);
        this.toolbarLayout.setTag(null);
        // Slot 1 is not passed to the parent, so this class keeps its own reference to it.
        this.titleText2 = (android.widget.TextView) bindings[1];
        this.titleText2.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(root);
        // Queues the pass that fills the three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The -1 start value is replaced by the single full-rebind bit that
                // executeBindings tests.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Within this class only invalidateAll sets bit 0x1, so the texts are applied on a full
        // rebind and left alone on any other pass.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_sub_292");
            TextBindings.setTextViewText(this.titleText2, "app_sub_001");
            TextBindings.setTextViewText(this.emptyText, "app_sub_293");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered, so no change is ever handled here.
        return false;
    }
}
