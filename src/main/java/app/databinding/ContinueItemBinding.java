/*
 * Binds a list-item layout to the fields declared by ListItemBinding and fills four of its text
 * views with fixed strings. mapBindings fills a nine-slot array: slots 5 to 8 come from view ids,
 * slots 1 to 8 go to the parent, and slot 0 is kept as rootLayout6. invalidateAll sets bit 1 and
 * requestRebind schedules executeBindings, which writes the four strings through
 * TextBindings.setTextViewText.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ContinueItemBinding extends ListItemBinding {
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 5 to 8 are listed here. The text views in slots 1 to 4 are not in this map.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // views
    @NonNull
    public final ConstraintLayout rootLayout6;

    /**
     * Bit 1 is the only flag executeBindings tests. The constructor's invalidateAll turns this -1
     * into 1.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(ViewIds.click_container, 5);
        sViewsWithIds.put(ViewIds.img_slide, 6);
        sViewsWithIds.put(ViewIds.icon, 7);
        sViewsWithIds.put(ViewIds.continue_cl, 8);
    }

    public ContinueItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds));
    }

    public ContinueItemBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0
                , (RelativeLayout) bindings[5]
                , (ConstraintLayout) bindings[8]
                , (TextView) bindings[2]
                , (ImageView) bindings[7]
                , (View) bindings[6]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
        );
        // The four text views were placed by mapBindings without an entry in sViewsWithIds. Their
        // tags are cleared now that the parent's fields hold them.
        this.titleView.setTag(null);
        this.rootLayout6 = (ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        this.subtitleView.setTag(null);
        this.valueView.setTag(null);
        this.statusView.setTag(null);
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
        // Schedules executeBindings instead of running it at once, so several invalidations before
        // it runs collapse into one pass.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 1 is set only by invalidateAll, so the four texts are written on the first pass and
        // after each full invalidation. A pass with zero flags skips them. Example: after
        // construction mDirtyFlags is 1, 1 & 1 is nonzero, and all four setTextViewText calls run.
        if ((dirtyFlags & 1) != 0) {
            TextBindings.setTextViewText(titleView, "app_id_079");
            TextBindings.setTextViewText(subtitleView, "app_id_081");
            TextBindings.setTextViewText(valueView, "app_id_080");
            TextBindings.setTextViewText(statusView, "app_id_078");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
