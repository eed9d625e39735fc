/*
 * Binds a thirteen-slot FAQ layout. Eleven views go to ListWithProgressBinding2, and the root
 * NestedScrollView and one TextView are kept here. The constructor clears the tags on the four
 * views it reads by slot index, records the binding on the root and sets one dirty bit through
 * invalidateAll. executeBindings snapshots and clears that bit under the lock and writes two fixed
 * text keys through TextBindings. Because there are no variables or observed fields, the text is
 * written once per invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.common.design.TextBindings;

public class FaqBinding extends ListWithProgressBinding2 {

    public static final IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Ids fill slots 4 to 12, and slots 0 to 3 are the root, the subtitle and the two parent
        // fields untagged below, so the size is 13.
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.view_search_bar, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.header, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.backBtn, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.my_faq_cl, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.title_my_faq, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.title_my_faq2, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.img, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.recycler_faq_sections, 11);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 12);
    }

    // views
    public final androidx.core.widget.NestedScrollView mScrollRoot;
    public final android.widget.TextView mSubtitle;

    public FaqBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public FaqBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 3 go to the parent and become the contentContainer and titleText fields, and
        // the remaining nine come from the id table.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (android.widget.ImageView) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ProgressBar) bindings[12]
                , (androidx.recyclerview.widget.RecyclerView) bindings[11]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.view.View) bindings[4]
        );
        // The inherited fields exist only after super returns, so their tags are cleared here
        // rather than in the parent call.
        this.titleText.setTag(null);
        this.contentContainer.setTag(null);
        this.mScrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mScrollRoot.setTag(null);
        this.mSubtitle = (android.widget.TextView) bindings[2];
        this.mSubtitle.setTag(null);
        setRootTag(root);
        // This runs after every field is assigned, so the rebind it requests can reach titleText
        // and mSubtitle.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested outside the lock, so the lock is held only while the flag is
        // written.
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
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: right after construction the flags are 0x1, so both texts are set. A second
        // pass without invalidateAll sees 0 and skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_faq_003");
            TextBindings.setTextViewText(this.mSubtitle, "app_faq_001");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so false is returned for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // False means no observed field ever marks this binding dirty.
        return false;
    }
}
