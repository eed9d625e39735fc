/*
 * Binds a small summary layout to the fields declared by CardSummaryBinding and adds its own
 * slideCounter text view. It writes fixed strings into two text views. mapBindings fills a
 * five-slot array in which slots 3 and 4 come from view ids, slot 0 is the ConstraintLayout passed
 * as the parent's first view and slot 1 becomes slideCounter. invalidateAll sets bit 1, and
 * executeBindings then writes both strings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class SlideTotalBinding2 extends CardSummaryBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    @NonNull
    public final TextView slideCounter;

    /**
     * Replaced by 1 when the constructor calls invalidateAll.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.slide, 3);
        sViewsWithIds.put(ViewIds.total, 4);
    }

    public SlideTotalBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Five slots cover indexes 0 to 4. A mapped slot of 5 or more would need this count
        // raised.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public SlideTotalBinding2(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[2]
                , (View) bindings[3]
                , (TextView) bindings[4]
        );
        // Slots 0, 1 and 2 have their tags cleared. Slots 3 and 4, found by id, are not touched
        // here.
        this.container.setTag(null);
        this.slideCounter = (TextView) bindings[1];
        this.slideCounter.setTag(null);
        this.contentText.setTag(null);
        setRootTag(view);
        this.invalidateAll();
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
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: construction leaves the flags at 1, so 1 & 1 is nonzero and both slideCounter
        // and contentText receive their strings. With the flags at 0, neither is rewritten.
        if ((dirtyFlags & 1) != 0) {
            TextBindings.setTextViewText(slideCounter, "app_w_0384");
            TextBindings.setTextViewText(contentText, "app_w_0381");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout accepts no variable ids, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
