/*
 * Binds a fixed-text layout to the CardListBinding superclass using a 17-slot array from
 * `mapBindings`. Slots 0 to 5 are tagged views and slots 6 to 16 are found by view ID through the
 * static table. The root scroll view and the text at slot 3 are kept as fields of this class,
 * while the rest go to the superclass. The constructor clears tags, records the binding on the
 * root and calls `invalidateAll`. The following `executeBindings` clears the flags and, when dirty
 * bit 0x1 was set, writes five fixed string keys into text views.
 */
package app.databinding;

import android.view.View;

public class PaymentDetailsBinding extends CardListBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * IDs take slots 6 and up, after the six tagged slots 0 to 5. All indexes must stay below the
     * 17 given to mapBindings.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    
    static {
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.back_arrow, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.image_third, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.paiement_number_list, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.total_container, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.total_txtv, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.download_container, 11);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.image_payment, 12);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.radio_selection, 13);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.bonus_container, 14);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.inwi_txt, 15);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 16);
    }
    // views
    public final androidx.core.widget.NestedScrollView scrollView;
    public final android.widget.TextView totalText;

    public PaymentDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 17 slots cover indexes 0 through 16. There are no includes, so sIncludes is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    public PaymentDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass parameter order, not slot order. Tagged slots 1, 2, 4 and 5
        // go up, while slots 0 and 3 are kept here.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ProgressBar) bindings[16]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Tags on bound views are cleared once mapping is done, since they served only to locate
        // the views.
        this.titleTxt.setTag(null);
        this.counterText.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.totalText = (android.widget.TextView) bindings[3];
        this.totalText.setTag(null);
        this.quantite.setTag(null);
        this.prix.setTag(null);
        setRootTag(root);
        // Comes last so the first rebind request is made with every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 is the only flag. Assigning it marks all five texts for the next pass.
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
            // Flags are read and zeroed in one locked step, so a flag raised during the pass
            // survives to the next one.
            mDirtyFlags = 0;
        }
        // With flags 0x1, as after construction, all five texts are written. With 0 none are,
        // since no other bit is checked.
        if ((dirtyFlags & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleTxt, "app_id_264");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.counterText, "app_w_0397");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.totalText, "app_id_261");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.quantite, "app_w_0130");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.prix, "app_w_691");
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so this never triggers a rebind.
        return false;
    }
}
