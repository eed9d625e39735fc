/*
 * Binds the invoice details screen's views to typed fields and fills twelve fixed texts.
 * mapBindings collects the views into a 39-slot array, using the id table for slots 13 to 38 and
 * binding tags for slots 0 to 12. The array constructor casts each slot and passes most of them to
 * the superclass in a fixed order. It keeps the scroll container and three invoice text views as
 * its own fields, then marks the bindings dirty. The first executeBindings pass then sets every
 * text once, and later passes do nothing until invalidateAll is called again.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class InvoiceDetailsBinding extends DetailBinding2  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps a view id to its slot in the binding array. Each slot must hold a view of the type the
     * array constructor casts it to.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // layout id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.header, 13);
        // Example: the view with id backBtn goes to slot 14, which becomes the second view
        // argument to the superclass, cast to ImageButton.
        sViewsWithIds.put(ViewIds.backBtn, 14);
        sViewsWithIds.put(ViewIds.content, 15);
        sViewsWithIds.put(ViewIds.image_third, 16);
        sViewsWithIds.put(ViewIds.facture_cl, 17);
        sViewsWithIds.put(ViewIds.facture_details, 18);
        sViewsWithIds.put(ViewIds.facture_date, 19);
        sViewsWithIds.put(ViewIds.desc_facture, 20);
        sViewsWithIds.put(ViewIds.facture_total, 21);
        sViewsWithIds.put(ViewIds.facture_icon_2, 22);
        sViewsWithIds.put(ViewIds.barrier, 23);
        sViewsWithIds.put(ViewIds.first_container, 24);
        sViewsWithIds.put(ViewIds.my_number, 25);
        sViewsWithIds.put(ViewIds.sep, 26);
        sViewsWithIds.put(ViewIds.new_number, 27);
        sViewsWithIds.put(ViewIds.status, 28);
        sViewsWithIds.put(ViewIds.second_container, 29);
        sViewsWithIds.put(ViewIds.first_texts, 30);
        sViewsWithIds.put(ViewIds.price, 31);
        sViewsWithIds.put(ViewIds.view, 32);
        sViewsWithIds.put(ViewIds.second_texts, 33);
        sViewsWithIds.put(ViewIds.fees, 34);
        sViewsWithIds.put(ViewIds.total_container, 35);
        sViewsWithIds.put(ViewIds.total_txtv, 36);
        sViewsWithIds.put(ViewIds.bottom_guideLine, 37);
        // Slot 38 is the highest index, hence the slot count of 39 passed to mapBindings.
        sViewsWithIds.put(ViewIds.progress, 38);
    }

    // bit 0 set: the localized texts still have to be applied
    public long mDirtyFlags = -1L;

    /**
     * Sets bit 0 under the instance lock, then requests a rebind after the lock is released.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero flag value counts as pending. That includes the initial -1, although the
        // constructor replaces it with 1 right away.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Bit 0 is the only flag used, so all twelve texts are set together or none are.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each call passes a view and a fixed key to TextBindings. headerText, summaryText and
            // the other undeclared names are superclass fields.
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.headerText, "app_chn_042");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.summaryText, "app_chn_032");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.descriptionText, "app_chn_033");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.priceFour, "app_chn_030");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.priceThree, "app_chn_043");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_chn_031");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.dateText, "app_cam_008");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.nameText, "app_cam_007");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.factureNumberText, "app_chn_029");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.factureFeesText, "app_chn_040");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.factureTotalText, "app_chn_039");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.priceFive, "app_chn_038");
        }
    }


    /**
     * Root slot 0, declared only in this subclass.
     */
    @NonNull
    public final android.widget.ScrollView scrollContainer;
    /**
     * From tagged slots 1, 10 and 9 respectively, assigned after the super call.
     */
    @NonNull
    public final android.widget.TextView factureNumberText;
    @NonNull
    public final android.widget.TextView factureFeesText;
    @NonNull
    public final android.widget.TextView factureTotalText;


    public InvoiceDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View rootElement) {
        // Collects the views under rootElement into 39 slots, by id for the table entries and by
        // binding tag for the rest.
        this(bindingComponent, rootElement, ViewDataBinding.mapBindings(bindingComponent, rootElement, 39, includedLayouts, sViewsWithIds));
    }
    public InvoiceDetailsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View rootElement, Object[] bindings) {
        // The 0 is the observed-field count. The remaining arguments are matched to superclass
        // fields purely by position.
        super(bindingComponent, rootElement, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.ImageButton) bindings[14]
            , (androidx.constraintlayout.widget.Barrier) bindings[23]
            , (androidx.constraintlayout.widget.Guideline) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[3]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[18]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[31]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[38]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.view.View) bindings[32]
            );
        // Clears the binding tags on views found by tag so they are not reused as binding markers.
        this.priceThree.setTag(null);
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.nameText.setTag(null);
        // Slot 0 is cast to ScrollView, so the layout's root must be one.
        this.scrollContainer = (android.widget.ScrollView) bindings[0];
        this.scrollContainer.setTag(null);
        this.factureNumberText = (android.widget.TextView) bindings[1];
        this.factureNumberText.setTag(null);
        this.factureFeesText = (android.widget.TextView) bindings[10];
        this.factureFeesText.setTag(null);
        this.factureTotalText = (android.widget.TextView) bindings[9];
        this.factureTotalText.setTag(null);
        this.headerText.setTag(null);
        this.summaryText.setTag(null);
        this.descriptionText.setTag(null);
        this.priceFour.setTag(null);
        this.priceFive.setTag(null);
        // Links the root view to this binding object.
        setRootTag(rootElement);
        // Runs after all fields are assigned, so the first binding pass sees every view in place.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, and no change is ever reported.
        return false;
    }
}
