/*
 * Binds a layout that has no variables and no root field of its own: the root at slot 0 goes to
 * the ItemCardBinding superclass with the other views. After the constructor clears the tags and
 * calls invalidateAll, dirty bit 0x1 marks a pending rebind. executeBindings takes and clears it
 * and writes four fixed strings to the amount, footer, subtitle and title views, while
 * hasPendingBindings tests whether any bit is still set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.R;
import com.eltara.ma.app.common.design.TextBindings;

public class ChannelBinding extends ItemCardBinding {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray views;

    public long mDirtyFlags = -1L;
    static {
        includes = null;
        views = new SparseIntArray();
        // Slots 5 to 8 are found by id; slots 0 to 4, the root and four texts, come from the
        // layout's binding tags.
        views.put(R.id.click_container, 5);
        views.put(R.id.img_slide, 6);
        views.put(R.id.back_arrow, 7);
        views.put(R.id.delete_image, 8);
    }

    public ChannelBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, indices 0 to 8; every index read in the next constructor must fall below
        // this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includes, views));
    }
    public ChannelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (TextView) bindings[2]
            , (android.view.View) bindings[6]
            , (TextView) bindings[1]
            );
        this.contentLayout.setTag(null);
        this.amountText.setTag(null);
        this.footerText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        // Registers the binding on the root so DataBindingUtil.getBinding can find it from that
        // view.
        this.setRootTag(root);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // The layout has no observable fields to react to.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Zeroed under the lock so that a concurrent invalidateAll is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.amountText, "app_chn_054");
            TextBindings.setTextViewText(this.footerText, "app_chn_055");
            TextBindings.setTextViewText(this.subtitleText, "app_chn_053");
            TextBindings.setTextViewText(this.titleText, "app_chn_052");
        }
    }
}
