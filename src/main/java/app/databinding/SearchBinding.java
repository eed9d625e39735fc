/*
 * Binds a screen that embeds one included layout. mapBindings gathers 46 slots, with slot 11
 * holding the included layout's binding, which this class then reaches through the toolbar field.
 * Ten fixed texts and hints are applied through TextBindings when bit 0x2 of dirtyFlags is set.
 * Every pass, pending check and invalidation is also forwarded to toolbar, so the included layout
 * stays in step with this one. invalidateAll sets the bit, invalidates toolbar, then requests a
 * rebind. executeBindings writes its own texts before running toolbar's bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class SearchBinding extends FormScreenBinding2 {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    static {
        // IncludedLayouts is sized to the same 46 slots as mapBindings. setIncludes declares that
        // the view in slot 0, the root, contains one include tagged "containt_spiner", whose
        // binding is placed in slot 11 and created for LayoutIds.containt_spiner.
        includedLayouts = new ViewDataBinding.IncludedLayouts(46);
        includedLayouts.setIncludes(0
                , new String[]{"containt_spiner"}
                , new int[]{11}
                , new int[]{LayoutIds.containt_spiner});
    }

    public static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        // Slots 1 to 11 are absent here. Slot 11 is the include, and slots 1 to 10 are views found
        // by binding tags; those, with the root, are the eleven views whose tags are cleared
        // below. The highest id slot is 45, which gives the size 46.
        sparseViewIds.put(ViewIds.scroll_container, 12);
        sparseViewIds.put(ViewIds.visitor_hint_container, 13);
        sparseViewIds.put(ViewIds.spinner_image, 14);
        sparseViewIds.put(ViewIds.spinner_title, 15);
        sparseViewIds.put(ViewIds.separator, 16);
        sparseViewIds.put(ViewIds.view_change_container, 17);
        sparseViewIds.put(ViewIds.change_container, 18);
        sparseViewIds.put(ViewIds.email_input_container, 19);
        sparseViewIds.put(ViewIds.status_cl, 20);
        sparseViewIds.put(ViewIds.btn_load, 21);
        sparseViewIds.put(ViewIds.error_ic, 22);
        sparseViewIds.put(ViewIds.message_error_text_view, 23);
        sparseViewIds.put(ViewIds.txt_search_status, 24);
        sparseViewIds.put(ViewIds.search_Btn, 25);
        sparseViewIds.put(ViewIds.icon_search, 26);
        sparseViewIds.put(ViewIds.sug_cl, 27);
        sparseViewIds.put(ViewIds.num_list, 28);
        sparseViewIds.put(ViewIds.view_or_container, 29);
        sparseViewIds.put(ViewIds.txt_or, 30);
        sparseViewIds.put(ViewIds.formules_recycler, 31);
        sparseViewIds.put(ViewIds.header, 32);
        sparseViewIds.put(ViewIds.backBtn, 33);
        sparseViewIds.put(ViewIds.image_buy, 34);
        sparseViewIds.put(ViewIds.badge_notification_1, 35);
        sparseViewIds.put(ViewIds.image_notification, 36);
        sparseViewIds.put(ViewIds.text_notification_, 37);
        sparseViewIds.put(ViewIds.image_profile_container, 38);
        sparseViewIds.put(ViewIds.image_profile, 39);
        sparseViewIds.put(ViewIds.confirm_Btn, 40);
        sparseViewIds.put(ViewIds.screen_background, 41);
        sparseViewIds.put(ViewIds.top_guideline, 42);
        sparseViewIds.put(ViewIds.start_guideline, 43);
        sparseViewIds.put(ViewIds.end_guideline, 44);
        sparseViewIds.put(ViewIds.progress, 45);
    }

    public SearchBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 46, includedLayouts, sparseViewIds));
    }

    public SearchBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings)
    {
        // Slot 11 holds a binding object created for the include rather than a view, so it is cast
        // to RecyclerSectionBinding. The 1 passed before the views goes with that single include,
        // where the other bindings here pass 0.
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (br.com.simplepass.loadingbutton.customViews.CircularProgressButton) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (android.widget.RelativeLayout) bindings[40]
            , (RecyclerSectionBinding) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[44]
            , (android.widget.ImageView) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[39]
            , (androidx.cardview.widget.CardView) bindings[38]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (android.widget.ProgressBar) bindings[45]
            , (android.view.View) bindings[41]
            , (androidx.core.widget.NestedScrollView) bindings[12]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.view.View) bindings[16]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[43]
            , (android.widget.TextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[27]
            , (android.widget.TextView) bindings[37]
            , (androidx.constraintlayout.widget.Guideline) bindings[42]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
    );

        // This marks this binding as the include's container, so a rebind requested by the include
        // is scheduled through this binding instead of on its own.
        this.setContainedBinding(this.toolbar);

        this.inputLayout.setTag(null);
        this.helperText.setTag(null);
        // rootLayout, firstTextView and secondTextView are declared in this class rather than
        // passed up. Their slots, 0, 10 and 9, are therefore read from the array here before their
        // tags are cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.firstTextView = (android.widget.TextView) bindings[10];
        this.firstTextView.setTag(null);
        this.secondTextView = (android.widget.TextView) bindings[9];
        this.secondTextView.setTag(null);
        this.secondLabel.setTag(null);
        this.numberEditText.setTag(null);
        this.footerLabel.setTag(null);
        this.firstValue.setTag(null);
        this.thirdValue.setTag(null);
        this.fifthValue.setTag(null);
        setRootTag(root);
        // Field initializers have already set dirtyFlags to -1. invalidateAll replaces that with
        // 0x2, invalidates the include and schedules the first pass.
        invalidateAll();
    }

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final TextView firstTextView;
    public final TextView secondTextView;

    /**
     * Internal implementation
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // The flags are copied and zeroed under the same lock that invalidateAll uses, so an
            // invalidation arriving during a pass is kept for the next pass.
            this.dirtyFlags = 0;
        }
        // 0x2 is the only bit this class sets, and bit 0x1 is never set here. The bit set in
        // invalidateAll and the bit tested here must stay the same, or the texts are never
        // applied. Two of the calls set hints, on the input layout and on the edit text, instead
        // of text.
        if ((dirtyFlags & 0x2L) != 0) {
            TextBindings.setTextInputHint(this.inputLayout, "app_chn_008");
            TextBindings.setTextViewText(this.helperText, "app_chn_017");
            TextBindings.setTextViewText(this.firstTextView, "app_chn_028");
            TextBindings.setTextViewText(this.secondTextView, "app_chn_005");
            TextBindings.setTextViewText(this.secondLabel, "app_chn_007");
            TextBindings.setTextInputEditHint(this.numberEditText, "app_chn_019");
            TextBindings.setTextViewText(this.footerLabel, "app_chn_011");
            TextBindings.setTextViewText(this.firstValue, "app_chn_006");
            TextBindings.setTextViewText(this.thirdValue, "app_chn_009");
            TextBindings.setTextViewText(this.fifthValue, "app_chn_012");
        }
        // This sits outside the bit test and runs on every pass. Pending changes in the include
        // are therefore applied even when this binding's own texts are not rewritten.
        ViewDataBinding.executeBindingsOn(toolbar);
    }

            /**
             * Flag to detect if data has been changed
             */
            @Override
            public boolean hasPendingBindings() {
                synchronized (this) {
                    if (dirtyFlags != 0) {
                        return true;
                    }
                }

        // The include's pending work counts as this binding's own, since this binding's
        // executeBindings is what applies it.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
                return false;
        }

        /**
         * Notify that data has been changed and update the UI
         */
        @Override
        public void invalidateAll() {
            synchronized (this) {
                dirtyFlags = 0x2L;
                }
        // The include is invalidated before the rebind is requested, so the coming pass finds it
        // dirty and executeBindingsOn rebinds it as well.
        toolbar.invalidateAll();
                requestRebind();
        }

    /**
     * No variable ids are declared, so every call returns false and nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
