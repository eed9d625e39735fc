/*
 * Wires an onboarding slide's views to typed fields and gives five of them fixed text keys on each
 * dirty bind. mapBindings fills a 12-slot array from the id map and the layout tags. The
 * constructor hands eleven slots to ItemTicketingBindingBase, keeps slot 0 itself, clears the tags
 * of the tag-located views and triggers the first bind through invalidateAll. mPendingFlags
 * carries a single dirty bit, set by invalidateAll and consumed by executeBindings under the
 * object's lock.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class OnboardingSlideBinding extends ItemTicketingBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Only slots 6 to 11 are found by id. Slots 0 to 5 are located by layout tags.
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.click_container, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.icon, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.img_slide, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.number, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.plus_tard_cl, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 11);
    }
    /**
     * Slot 0, the root ConstraintLayout, is kept in this class rather than passed up.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public long mPendingFlags = -1L;

    public OnboardingSlideBinding(DataBindingComponent bindingComponent, View root) {
        // Array size 12 is the highest mapped slot, progress at 11, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public OnboardingSlideBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.TextView) bindings[1]
        );
        // The five superclass fields cleared and bound here match the five tag-located slots, 1 to
        // 5, that were handed to the superclass.
        this.tvValidationText.setTag(null);
        this.checkBox.setTag(null);
        this.divider.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.txtName.setTag(null);
        this.txtExpiredDate.setTag(null);
        setRootTag(root);
        // The flag is already nonzero, but invalidateAll also calls requestRebind, which is what
        // schedules the first executeBindings.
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
            dirtyFlags = mPendingFlags;
            mPendingFlags = 0;
        }
        // Both the initial -1L and the 1L set by invalidateAll include bit 0x1, so either state
        // writes the texts.
        if ((dirtyFlags & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.tvValidationText,"app_id_002");
            // checkBox goes through setCheckBoxText, while the other four views use
            // setTextViewText.
            com.eltara.ma.app.common.design.TextBindings.setCheckBoxText(this.checkBox,"app_id_005");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.divider,"app_id_004");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.txtName,"app_id_006");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.txtExpiredDate,"app_id_001");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
