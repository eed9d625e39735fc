/*
 * Binds a location screen built around a map fragment container, with a focus view, a blurred
 * overlay, an address search field, zoom controls, loading and error cards, and confirm and cancel
 * buttons. The constructor maps a 27-slot array, passes the views to the superclass and keeps the
 * title and subtitle texts as its own fields. A single dirty bit, 0x1, drives executeBindings.
 * When it is set, five fixed keys go to TextBindings: two as TextView texts, two as button labels
 * and one as the search layout's hint.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.common.design.customViews.EltaRaMapFocusView;

public class MapLocationBinding extends FtthMapBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 6 to 26 are found by id only, slots 1 to 5 come from binding tags and slot 0 is the
     * root. Slot 26 is the highest, which gives the size of 27 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.flipper, 6);
        sViewsWithIds.put(ViewIds.map_container, 7);
        sViewsWithIds.put(ViewIds.map, 8);
        sViewsWithIds.put(ViewIds.focus_circle, 9);
        sViewsWithIds.put(ViewIds.blurred_map, 10);
        sViewsWithIds.put(ViewIds.search_layout_container, 11);
        sViewsWithIds.put(ViewIds.address, 12);
        sViewsWithIds.put(ViewIds.ic_localize, 13);
        sViewsWithIds.put(ViewIds.info_layout, 14);
        sViewsWithIds.put(ViewIds.ic_pin, 15);
        sViewsWithIds.put(ViewIds.info_text, 16);
        sViewsWithIds.put(ViewIds.zoom_layout, 17);
        sViewsWithIds.put(ViewIds.zoom_in, 18);
        sViewsWithIds.put(ViewIds.separator, 19);
        sViewsWithIds.put(ViewIds.zoom_out, 20);
        sViewsWithIds.put(ViewIds.loading_layout, 21);
        sViewsWithIds.put(ViewIds.error_layout, 22);
        sViewsWithIds.put(ViewIds.progress, 23);
        sViewsWithIds.put(ViewIds.zoom_out_error_btn, 24);
        sViewsWithIds.put(ViewIds.search_aera_btn, 25);
        sViewsWithIds.put(ViewIds.blur_view, 26);
    }

    // views
    public final TextView titleText;
    public final TextView subtitleText;

    public long mDirtyFlags = -1L;

    public MapLocationBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }

    public MapLocationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order. The root at slot 0 is passed in as
        // a ConstraintLayout, which is why rootLayout is used below without being assigned in this
        // class. Same-typed entries, such as the several MaterialCardView, FrameLayout and
        // MaterialButton slots, can be swapped without a compile error.
        super(bindingComponent, root, 0
                , (MaterialAutoCompleteTextView) bindings[12], (ImageView) bindings[10], (ConstraintLayout) bindings[0]
                , (MaterialCardView) bindings[22], (ViewFlipper) bindings[6], (EltaRaMapFocusView) bindings[9]
                , (FrameLayout) bindings[7], (ImageView) bindings[15], (MaterialCardView) bindings[14]
                , (TextView) bindings[16], (MaterialCardView) bindings[21], (FragmentContainerView) bindings[8]
                , (FrameLayout) bindings[7], (ProgressBar) bindings[23], (MaterialButton) bindings[3]
                , (TextInputLayout) bindings[1], (FrameLayout) bindings[11], (View) bindings[19], (ImageView) bindings[18]
                , (MaterialCardView) bindings[17], (ImageView) bindings[20], (MaterialButton) bindings[2]
                , (FrameLayout) bindings[13], (MaterialButton) bindings[24], (MaterialButton) bindings[25], (eightbitlab.com.blurview.BlurView) bindings[26]
        );
        this.rootLayout.setTag(null);
        // titleText and subtitleText belong to this class and are taken from tagged slots 4 and 5.
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.subtitleText = (TextView) bindings[5];
        this.subtitleText.setTag(null);
        // Slots 3, 1 and 2 hold the confirm button, the search input layout and the cancel button.
        // Like the other tagged views, their tags are cleared after mapping.
        this.confirmButton.setTag(null);
        this.searchInputLayout.setTag(null);
        this.cancelButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with the single bit that this class tests.
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Setting the flags to 0 under the lock keeps a concurrent invalidation for the next
            // pass instead of dropping it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the flags are 1 after the constructor, and 1 & 0x1 is nonzero, so all five keys
        // are applied once; the next pass reads 0 unless invalidateAll runs again.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_sub_ftth_015");
            TextBindings.setTextViewText(this.subtitleText, "app_sub_ftth_016");
            TextBindings.setMaterialButtonText(this.confirmButton, "app_sub_ftth_021");
            // The hint goes on the TextInputLayout at slot 1, not on the autocomplete field at
            // slot 12.
            TextBindings.setTextInputHint(this.searchInputLayout, "app_sub_ftth_012");
            TextBindings.setMaterialButtonText(this.cancelButton, "app_sub_ftth_020");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns false and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
