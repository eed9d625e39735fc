/*
 * Connects an eleven-slot video intro layout, with a back button, language selector, image, play
 * button and four guidelines, to its superclass fields. It keeps the root ConstraintLayout as
 * mboundView0 and writes one fixed literal into the subtitle. The two-argument constructor has
 * mapBindings gather the views. The three-argument constructor casts them into the superclass,
 * clears the tags on the root and subtitle, and calls invalidateAll(). invalidateAll() sets bit
 * 0x1 and requests a rebind, and executeBindings() consumes that bit.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class VideoIntroBinding extends GuidelineItemBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Places slots 2 to 10 by id. Slots 0 and 1, the root and the subtitle, are found through
     * binding tags.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.back_btn, 2);
        sViewsWithIds.put(ViewIds.spinner_lang, 3);
        sViewsWithIds.put(ViewIds.lang_tv, 4);
        sViewsWithIds.put(ViewIds.video_img, 5);
        sViewsWithIds.put(ViewIds.play_btn, 6);
        sViewsWithIds.put(ViewIds.top_guideline, 7);
        sViewsWithIds.put(ViewIds.bottom_guideLine, 8);
        sViewsWithIds.put(ViewIds.start_guideline, 9);
        sViewsWithIds.put(ViewIds.end_guideline, 10);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public VideoIntroBinding(DataBindingComponent bindingComponent, View root) {
        // The array length 11 is one more than the highest slot, 10.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public VideoIntroBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the tagged subtitle TextView, is the sixth argument. The order follows the
        // superclass parameters, and a mismatched type at any slot throws ClassCastException.
        super(bindingComponent, root, 0
, (android.widget.ImageView) bindings[2]
, (androidx.constraintlayout.widget.Guideline) bindings[8]
, (androidx.constraintlayout.widget.Guideline) bindings[10]
, (android.widget.TextView) bindings[4]
, (android.widget.ImageView) bindings[6]
, (android.widget.TextView) bindings[1]
, (android.widget.RelativeLayout) bindings[3]
, (androidx.constraintlayout.widget.Guideline) bindings[9]
, (androidx.constraintlayout.widget.Guideline) bindings[7]
, (android.widget.ImageView) bindings[5]
);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The subtitle must exist in the layout, or clearing its tag throws a
        // NullPointerException.
        this.subtitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Is -1 once super() returns and 0x1 after the constructor's invalidateAll(). Nonzero reads as
     * pending.
     */
    public long dirtyFlags = -1L;
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the flags under the lock, so an invalidation that arrives during the
        // text call is kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // The subtitle text is reapplied only when bit 0x1 was pending. invalidateAll() sets that
        // bit, including once at the end of construction.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.subtitle, "app_w_0133");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single bit that executeBindings() checks.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids exist, so every call returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
