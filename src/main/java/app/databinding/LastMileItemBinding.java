/*
 * Binds a 12-slot card layout to CardHeaderBinding and sets three text views from fixed keys
 * whenever its single dirty bit is set. invalidateAll sets the bit and requests a rebind, and
 * executeBindings clears it under the lock before writing. There are no variables or observed
 * fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

@SuppressWarnings("unchecked")
public class LastMileItemBinding extends CardHeaderBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Id-mapped views take slots 4 to 11; slots 0 to 3 come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.all_container, 4);
        sViewsWithIds.put(ViewIds.top_container, 5);
        sViewsWithIds.put(ViewIds.icon, 6);
        sViewsWithIds.put(ViewIds.title, 7);
        sViewsWithIds.put(ViewIds.price, 8);
        sViewsWithIds.put(ViewIds.descriptionContainer, 9);
        sViewsWithIds.put(ViewIds.description, 10);
        sViewsWithIds.put(ViewIds.out_of_stock_container, 11);
    }

    /**
     * Starts as -1, all bits set, so the binding is pending from construction.
     */
    public long mDirtyFlags = -1L;

    public LastMileItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indexes 0 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public LastMileItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root CardView and goes to the superclass; unlike most of the other layouts
        // here, no separate root field is kept.
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[4]
                , (CardView) bindings[0]
                , (TextView) bindings[10]
                , (ConstraintLayout) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[1]
                , (ImageView) bindings[6]
                , (ConstraintLayout) bindings[11]
                , (TextView) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[5]
        );
        // Clears the binding tags on the root card and on the three views that get text.
        this.cardView.setTag(null);
        this.textView16.setTag(null);
        this.textView40.setTag(null);
        this.keyHolder.setTag(null);
        setRootTag(root);
        // Sets bit 0 so the first rebind writes the three keys.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever read, so a plain assignment suffices.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the flags under one lock means a request made during the writes
            // is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0 clear means no view is touched on this pass.
        boolean DataModelJavaLangIntegerLessThanBooleanComparison0 = (dirtyFlags & 0x1L) != 0;
        if (DataModelJavaLangIntegerLessThanBooleanComparison0) {
            TextBindings.setTextViewText(this.textView16, "app_last_mile_010");
            TextBindings.setTextViewText(this.textView40, "app_last_mile_009");
            TextBindings.setTextViewText(this.keyHolder, "app_last_mile_011");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the binding declares no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
