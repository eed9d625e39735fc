/*
 * Connects a help screen layout, with a header, notification and profile images, a help list and
 * guidelines, to the fields of CardDetailsBinding. It writes two fixed text keys, one to the
 * inherited titleText and one to the titleText11 field declared here. Construction maps 13 slots,
 * clears the tags on the root and on both title views, and requests a first binding pass. Each
 * later pass that finds the dirty bit set writes both texts again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public class HelpBinding extends CardDetailsBinding  {

    
    /**
     * Null because this layout includes no other layouts.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 3 to 12 for views found by ID; slots 0 to 2 are the root and the two tagged text
     * views.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.header, 3);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.backBtn, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.image_notification, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.text_notification_, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.image_profile_container, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.image_profile, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.list_help, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.top_guideline, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.start_guideline, 11);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.end_guideline, 12);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final android.widget.TextView titleText11;

    // set bits mark bindings that still have to be executed
    public long mDirtyFlags = -1L;

    public HelpBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is one more than the highest slot index, 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    public HelpBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed fields followed by twelve views, in the order the superclass
        // constructor declares them; note that the inherited text view comes from slot 2, while
        // slot 1 goes to titleText11 below.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[11]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            );
        // Tag clearing happens only after the superclass has stored the views, since it goes
        // through the inherited fields.
        this.titleText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The second title view is held in this class rather than in the superclass, so it is set
        // here from slot 1.
        this.titleText11 = (android.widget.TextView) bindings[1];
        this.titleText11.setTag(null);
        setRootTag(root);
        // The first pass is scheduled, not run inline.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag value this class writes, so a full rebind and a partial
                // rebind are the same thing here.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero value means texts remain to be written.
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
            // Reads and resets the flags atomically so that two passes cannot both treat the same
            // invalidation as their own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Both texts are written together; neither can be refreshed alone.
        if ((dirtyFlags & 0x1L) != 0) {
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_w_619");
                    com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText11, "app_w_618");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no declared variables to accept, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, field changes are ignored.
        return false;
    }
}
