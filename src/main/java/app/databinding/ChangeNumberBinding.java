/*
 * Maps the views of a layout into numbered slots, hands them to HomeLayoutBindingBase and writes
 * four fixed text keys into them. The constructor asks mapBindings for a 12-slot array, clears the
 * binding tags and calls invalidateAll, which sets bit 0x1 of dirtyFlags and requests a rebind.
 * executeBindings takes and zeroes those flags under the object lock, and applies the texts only
 * when that bit is set. No variables or observed fields exist, so setVariable and onFieldChange
 * refuse every input.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ChangeNumberBinding extends HomeLayoutBindingBase {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Each entry maps a view id to its slot in the bindings array; slots 0 to 4 are not listed
        // here and are filled for the root and for the views bound in the layout.
        sViewsWithIds.put(ViewIds.header, 5);
        sViewsWithIds.put(ViewIds.descriptionContainer, 6);
        sViewsWithIds.put(ViewIds.view_change_number, 7);
        sViewsWithIds.put(ViewIds.num_list, 8);
        sViewsWithIds.put(ViewIds.melanger_btn, 9);
        sViewsWithIds.put(ViewIds.refresh, 10);
        sViewsWithIds.put(ViewIds.icon_mel, 11);
    }

    public long dirtyFlags = -1L;

    public final TextView titleView;
    public final TextView subtitleView;

    public ChangeNumberBinding(DataBindingComponent bindingComponent, View root) {
        // The count 12 must exceed the largest slot index, which is 11; a view mapped to slot 12
        // would need the count raised to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public ChangeNumberBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ConstraintLayout) bindings[0]
                , (ConstraintLayout) bindings[6]
                , (LinearLayout) bindings[5]
                , (ImageView) bindings[11]
                , (ConstraintLayout) bindings[9]
                , (RecyclerView) bindings[8]
                , (ConstraintLayout) bindings[10]
                , (TextView) bindings[4]
                , (View) bindings[7]
        );

        // Drops the layout binding tags from these views, now that the binding holds them
        // directly.
        this.noResult.setTag(null);
        this.CstLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        this.subtitleView = (TextView) bindings[2];
        this.subtitleView.setTag(null);
        this.tvFooner.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the fixed texts are applied on the first rebind.
        invalidateAll();

    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a call to invalidateAll during the update sets
        // the bit again and is handled on the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Example: after the constructor dirtyFlags is 0x1, so the first pass sets all four texts
        // and leaves the flags at 0; a second pass without invalidateAll skips them.
        if ((dirtyFlags & 0x1L) != 0) {

            TextBindings.setTextViewText(this.noResult, "app_sub_014");
            TextBindings.setTextViewText(this.titleView, "app_sub_012");
            TextBindings.setTextViewText(this.subtitleView, "app_sub_013");
            TextBindings.setTextViewText(this.tvFooner, "app_sub_015");

        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no binding variables, so no id is accepted.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
