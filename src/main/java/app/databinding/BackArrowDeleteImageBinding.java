/*
 * Binds a six-slot row layout to its view fields and fills three text views with fixed text keys.
 * The constructor maps the inflated root into an array through sViewsWithIds and passes the slots
 * to the IconTextRowBinding constructor. It then calls invalidateAll, which sets the single dirty
 * bit and requests a rebind. executeBindings later consumes that bit and writes the texts through
 * TextBindings. After construction mDirtyFlags holds either 0x1 or 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

@SuppressWarnings("unchecked")
public class BackArrowDeleteImageBinding extends IconTextRowBinding  {

    @Nullable
    public static final IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the two image views are looked up by id, in slots 4 and 5. The root and the three
        // text views are found through layout tags, which the constructor clears afterwards.
        sViewsWithIds.put(ViewIds.back_arrow, 4);
        sViewsWithIds.put(ViewIds.delete_image, 5);
    }
    /**
     * Starts at -1 so that every bit is set before the constructor runs invalidateAll; 0x1 is the
     * only bit that is tested.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout rootLayout;
    public BackArrowDeleteImageBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the slot count, one more than the highest index used.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public BackArrowDeleteImageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // mapBindings has finished reading the tags on these views, so they are reset to null; the
        // id-mapped image views carry no tags to clear.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // This must run last, after every field is assigned, because it schedules executeBindings,
        // which reads titleText, subtitleText and valueText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // This lock pairs with the one in executeBindings, so setting the flag and taking it
        // cannot interleave.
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The texts are constants, so only a full invalidation has any reason to write them.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_w_580");
            TextBindings.setTextViewText(this.subtitleText, "app_w_578");
            TextBindings.setTextViewText(this.valueText, "app_w_579");
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
