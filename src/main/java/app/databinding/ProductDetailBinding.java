/*
 * Binds a product-detail view tree: views reach their fields through a 23-slot array that
 * mapBindings fills by id and by layout tag. The constructor casts twenty-one slots for
 * ScrollContentBinding and keeps the root and one TextView itself. It then clears the tag-located
 * views' tags, tags the root and requests a bind. executeBindings writes three fixed text keys
 * whenever the single dirty bit is set. There are no variables or observable fields, so only
 * invalidateAll can make a later bind do anything.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProductDetailBinding extends ScrollContentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // barprogress takes slot 22, the highest index, which sets the array size. Slots 0 to 3
        // are not listed because those views are found through their tags.
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.barprogress, 22);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.constraintLayout10, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.constraintLayout22, 11);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.container, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.descriptionContainer, 15);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.detail_list_saveline, 17);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.download_container, 18);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.frais_txt, 19);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.price, 12);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.scroll_container, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.spinner_image, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.spinner_sub_title, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.spinner_title, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.title_text, 14);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.top_container, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.total_container, 20);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.total_txtv, 21);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.unit, 13);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.view_separate, 16);
    }
    /**
     * Slot 0, the root layout, is held by this class itself.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * Slot 2 is held here; slots 1 and 3, the other tag-located TextViews, go to the superclass.
     */
    public final TextView titleText;
    public long mPendingFlags = -1L;

    public ProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Size 23 is slot 22 plus one, so bindings[22] is the last valid index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }
    public ProductDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The positional order is fixed by the superclass constructor. Swapping two entries of the
        // same widget type would compile but attach the wrong view to a field.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[12]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[16]
        );
        // Clears the tag-located views' tags after they are stored in fields. actionText and
        // badgeText are superclass fields, and titleText is this class's own.
        this.actionText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText = (android.widget.TextView) bindings[2];
        this.titleText.setTag(null);
        this.badgeText.setTag(null);
        setRootTag(root);
        // Runs last so the first scheduled bind finds every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mPendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing together under the lock ensures each invalidateAll is answered
            // by exactly one pass that sees bit 0x1.
            dirtyFlags = mPendingFlags;
            mPendingFlags = 0;
        }
        // For example, the flag is 1 after construction, so the three texts are written once. They
        // are written again only after another invalidateAll.
        if ((dirtyFlags & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.actionText,"app_id_191");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText,"app_w_689");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.badgeText,"app_id_188");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is tracked, so field changes never mark anything dirty.
        return false;
    }
}
