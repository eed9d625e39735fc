/*
 * Binds a detail screen with a back button, an image, an error text and a progress bar found by
 * id, plus three tagged text views in slots 1 to 3. All of these go to the parent in an eight-slot
 * array, while the root is kept locally. With no variables, its rebind writes fixed string keys
 * into titleText, subtitleText and footerText through TextBindings. That write happens once per
 * invalidateAll, including the call made by the constructor.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ThirdDetailBinding extends StatusRowBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.back_arrow, 4);
        sViewsWithIds.put(ViewIds.image_third, 5);
        sViewsWithIds.put(ViewIds.detail_third_err, 6);
        sViewsWithIds.put(ViewIds.progress, 7);
    }
    // views
    public final ConstraintLayout mboundView0;

    public ThirdDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0, the tagged text views at 1 to 3, and the ids at 4 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public ThirdDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the parent's parameters, taking slots 4, 3, 2, 6, 5, 1 and 7 in turn.
        super(bindingComponent, root, 0
            , (ImageButton) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            , (ImageView) bindings[5]
            , (TextView) bindings[1]
            , (ProgressBar) bindings[7]
            );
        // These three tagged text fields are set by the super call. They are the same three that
        // executeBindings writes.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);

        this.footerText.setTag(null);

        setRootTag(root);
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

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the lock keeps a concurrent invalidateAll from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 1 is ever set, by invalidateAll. For example, flags of 1 lead to three writes
        // and then 0.
        if((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_w_0423");
            TextBindings.setTextViewText(this.subtitleText, "app_w_0422");
            TextBindings.setTextViewText(this.footerText, "app_w_0393");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the local field count is 0, so no field change can request a
        // rebind.
        return false;
    }
}
