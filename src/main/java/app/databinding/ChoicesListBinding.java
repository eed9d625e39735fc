/*
 * Binds a layout that has no variables. The constructor maps the views, clears their layout tags
 * and attaches the binding to the root view. It then calls invalidateAll, which sets dirty bit 0x1
 * and asks for a rebind. On the next executeBindings pass the bit is used up, and three text views
 * get fixed string keys through TextBindings. Only invalidateAll sets that bit again, so the texts
 * are applied again only after a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.common.design.TextBindings;

public class ChoicesListBinding extends AcquisitionChoiceBinding {

    /**
     * No layouts are included, so null goes to mapBindings as the include table.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps view ids to slots in the bindings array. Slots 4 to 10 come from this table, and slots
     * 0 to 3 are found through binding tags in the layout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.header, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.backBtn, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.image_notification, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.image_favoris, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.image_profile_container, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.image_profile, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.choices_list, 10);
    }

    // views
    @NonNull
    public final android.widget.TextView headerText;

    /**
     * Starts with every bit set, so pending work is reported even before the constructor's
     * invalidateAll narrows the flags to 0x1.
     */
    public long mDirtyFlags = -1;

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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes a copy of the flags and clears them under the lock. An invalidateAll that arrives
        // during the bind then sets a new bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
        TextBindings.setTextViewText(headingText, "app_sub_292");
        TextBindings.setTextViewText(headerText, "app_sub_001");
        TextBindings.setTextViewText(footerText, "app_sub_291");
        }
    }

    public ChoicesListBinding(
        @NonNull DataBindingComponent bindingComponent,
        @NonNull View root
    ) {
        // Eleven slots, because the highest slot used by the id table and the constructor is 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public ChoicesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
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
            , (android.widget.TextView) bindings[2]
            );
        this.headingText.setTag(null);
        this.listContainer.setTag(null);
        // headerText lives in this class, not the superclass, and comes from slot 1. It must be
        // assigned before its tag is cleared on the next line.
        this.headerText = (android.widget.TextView) bindings[1];
        this.headerText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Called last, once every view field is set, so the bind it schedules finds all views in
        // place.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
