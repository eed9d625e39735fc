/*
 * Binds a 26-view service list screen with no variables, no included layouts and no values to set.
 * The first constructor has mapBindings fill a 26-slot array with the root at 0 and every other
 * slot, 1 to 25, matched by id. The second passes them all to the superclass and calls
 * invalidateAll. That call marks the binding dirty and asks for a rebind, and executeBindings only
 * clears the flag, so a pass just ends the pending state reported by hasPendingBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class OfferServicesBinding extends OperationDetailsBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Every slot from 1 to 25 has an id entry here, so no slot in that range depends on a
        // binding tag in the layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.offer_spinner, 1);
        sViewsWithIds.put(ViewIds.offer_type_img, 2);
        sViewsWithIds.put(ViewIds.line_number, 3);
        sViewsWithIds.put(ViewIds.line_forfait, 4);
        sViewsWithIds.put(ViewIds.header, 5);
        sViewsWithIds.put(ViewIds.backBtn, 6);
        sViewsWithIds.put(ViewIds.header_txt, 7);
        sViewsWithIds.put(ViewIds.image_notification, 8);
        sViewsWithIds.put(ViewIds.text_notification_, 9);
        sViewsWithIds.put(ViewIds.image_profile_container, 10);
        sViewsWithIds.put(ViewIds.image_profile, 11);
        sViewsWithIds.put(ViewIds.scroll_container, 12);
        sViewsWithIds.put(ViewIds.list_container, 13);
        sViewsWithIds.put(ViewIds.img_cl, 14);
        sViewsWithIds.put(ViewIds.service_image, 15);
        sViewsWithIds.put(ViewIds.first_item_layout, 16);
        sViewsWithIds.put(ViewIds.txt_title, 17);
        sViewsWithIds.put(ViewIds.service_txt, 18);
        sViewsWithIds.put(ViewIds.service_desc, 19);
        sViewsWithIds.put(ViewIds.services_list, 20);
        sViewsWithIds.put(ViewIds.screen_background, 21);
        sViewsWithIds.put(ViewIds.top_guideline, 22);
        sViewsWithIds.put(ViewIds.start_guideline, 23);
        sViewsWithIds.put(ViewIds.end_guideline, 24);
        sViewsWithIds.put(ViewIds.progress, 25);
    }
    public long mDirtyFlags = -1L;

    public OfferServicesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 26 is the highest slot, 25 for the progress view, plus one; a smaller count would leave
        // that slot outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    public OfferServicesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass constructor's parameter order, so slot 6 goes first
        // and slot 0, the root, comes fifteenth.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (androidx.constraintlayout.widget.Guideline) bindings[24]
            , (android.widget.LinearLayout) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ProgressBar) bindings[25]
            , (android.view.View) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.TextView) bindings[19]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[18]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.Guideline) bindings[23]
            , (android.widget.TextView) bindings[9]
            , (androidx.constraintlayout.widget.Guideline) bindings[22]
            , (android.widget.TextView) bindings[17]
            );
        // linearLayout is the only view whose tag is cleared here. setRootTag then records this
        // binding on the root so it can be looked up from the view.
        this.linearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single dirty state this binding has, and any nonzero value makes
                // hasPendingBindings return true.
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
        synchronized(this) {
            // With nothing bound, a pass only resets the flags, which turns hasPendingBindings
            // false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never leads to a rebind.
        return false;
    }
}
