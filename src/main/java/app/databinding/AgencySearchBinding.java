/*
 * Binds a 28-view screen layout, including one nested search_input_text layout, to the views
 * declared by StoreDetailBinding, and writes string constants into five text views through
 * TextBindings. The public constructor lets ViewDataBinding.mapBindings collect the views into a
 * 28-slot array using sIncludes and sViewsWithIds, and the array constructor casts each slot into
 * a field. One dirty bit controls rebinding: invalidateAll sets it and executeBindings consumes
 * it. Both methods also pass the call on to the included search-input binding, so that binding
 * stays in step with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class AgencySearchBinding extends StoreDetailBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Places id-only views in slots 8 to 27. Each slot number must match the cast applied to that
     * slot in the array constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ConstraintLayout root;
    public final DropdownBindingBase searchInput;
    public final TextView subtitleText;
    public final TextView titleText;
    /**
     * Starts with all bits set, but the constructor ends with invalidateAll, which replaces it
     * with 1 before the first pass.
     */
    public long mDirtyFlags = -1L;

    static {
        // 28 is the total slot count and must equal the count passed to mapBindings.
        sIncludes = new ViewDataBinding.IncludedLayouts(28);
        // Slot 2 is the container that holds the include. The nested layout's binding lands in
        // slot 7, which the array constructor reads as searchInput.
        sIncludes.setIncludes(2, new String[]{"search_input_text"}, new int[]{7}, new int[]{LayoutIds.search_input_text});
        sViewsWithIds.put(ViewIds.header_container, 8);
        sViewsWithIds.put(ViewIds.header, 9);
        sViewsWithIds.put(ViewIds.backBtn, 10);
        sViewsWithIds.put(ViewIds.chip_filter_recycler, 11);
        sViewsWithIds.put(ViewIds.map_container, 12);
        sViewsWithIds.put(ViewIds.my_location_imageView, 13);
        sViewsWithIds.put(ViewIds.show_more, 14);
        sViewsWithIds.put(ViewIds.agency_filter_recycler, 15);
        sViewsWithIds.put(ViewIds.search_zone, 16);
        sViewsWithIds.put(ViewIds.reloadImg, 17);
        sViewsWithIds.put(ViewIds.list_container, 18);
        sViewsWithIds.put(ViewIds.agency_list_recycler, 19);
        sViewsWithIds.put(ViewIds.show_map, 20);
        sViewsWithIds.put(ViewIds.search_list_container, 21);
        sViewsWithIds.put(ViewIds.container_result, 22);
        sViewsWithIds.put(ViewIds.search_result_list, 23);
        sViewsWithIds.put(ViewIds.divider7, 24);
        sViewsWithIds.put(ViewIds.container_no_result, 25);
        sViewsWithIds.put(ViewIds.imageView5, 26);
        sViewsWithIds.put(ViewIds.progress, 27);
    }

    public AgencySearchBinding(DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 28, sIncludes, sViewsWithIds));
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Work is pending if this binding's own bit is set or the included search input still has
        // bindings to run, so one flush covers both.
        if (this.searchInput.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        // Invalidating the nested binding as well means a full rebind also refreshes the search
        // input.
        this.searchInput.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long j;
        // Flags are read and cleared under the lock, so a change that arrives during the pass is
        // kept for the next pass instead of being lost.
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Only invalidateAll sets bit 1, so the constant texts are written on the first pass and
        // after each full invalidation, and at no other time.
        if ((j & 1) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_agc_001");
            TextBindings.setTextViewText(this.subtitleText, "app_agc_024");
            TextBindings.setTextViewText(this.titleView, "app_agc_007");
            TextBindings.setTextViewText(this.subtitleView, "app_agc_004");
            TextBindings.setTextViewText(this.priceView, "app_agc_005");
        }
        // The nested binding's pending work runs after this one's, whether or not bit 1 was set.
        executeBindingsOn(this.searchInput);
    }

    public AgencySearchBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        super(dataBindingComponent, view, 0, (RecyclerView) objArr[15], (RecyclerView) objArr[19], (ImageButton) objArr[10], (RecyclerView) objArr[11], (LinearLayout) objArr[2], (ConstraintLayout) objArr[25], (ConstraintLayout) objArr[22], (View) objArr[24], (ConstraintLayout) objArr[9], (CardView) objArr[8], (ImageView) objArr[26], (ConstraintLayout) objArr[18], (ConstraintLayout) objArr[12], (ImageView) objArr[13], (ProgressBar) objArr[27], (ImageView) objArr[17], (ConstraintLayout) objArr[21], (RecyclerView) objArr[23], (CardView) objArr[16], (ExtendedFloatingActionButton) objArr[20], (ExtendedFloatingActionButton) objArr[14], (TextView) objArr[4], (TextView) objArr[5], (TextView) objArr[6]);
        // Tags are cleared once mapBindings has used them to place the views.
        this.actionsLayout.setTag(null);
        this.root = (ConstraintLayout) objArr[0];
        this.root.setTag(null);
        this.titleText = (TextView) objArr[1];
        this.titleText.setTag(null);
        this.searchInput = (DropdownBindingBase) objArr[7];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.searchInput);
        this.subtitleText = (TextView) objArr[3];
        this.subtitleText.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.priceView.setTag(null);
        setRootTag(view);
        // Ending with invalidateAll makes sure the first executeBindings writes the constant
        // texts.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
