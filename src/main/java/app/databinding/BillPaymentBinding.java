/*
 * Binds the bill payment screen's views to typed fields and fills its fixed texts. The
 * two-argument constructor collects the views into a 60-slot array. Slots 14 to 59 are found by
 * view id through the table built in the static block, and slots 0 to 13 by the views' binding
 * tags. The array constructor then casts each slot, passes most of them to the superclass and
 * keeps five as its own fields. It ends by marking the bindings dirty, so the first
 * executeBindings pass applies the eleven texts, and later passes do nothing until invalidateAll
 * runs again. No layout variables or observable fields are bound.
 */
package app.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class BillPaymentBinding extends PdfViewerBinding3  {

    /**
     * Set to null in the static block, so mapBindings treats no child layout as a separately bound
     * include.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    /**
     * Maps a view id to the array index where mapBindings stores that view. The view in each slot
     * must have the type the array constructor casts it to, or construction throws a
     * ClassCastException.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        includedLayouts = null;
        // layout id -> slot in the bindings array
        sViewsWithIds = new SparseIntArray();
        // Example: the view with id header lands in slot 14, which the array constructor casts to
        // ConstraintLayout and passes as the nineteenth view argument to the superclass.
        sViewsWithIds.put(ViewIds.header, 14);
        sViewsWithIds.put(ViewIds.backBtn, 15);
        sViewsWithIds.put(ViewIds.image_buy, 16);
        sViewsWithIds.put(ViewIds.badge_notification_1, 17);
        sViewsWithIds.put(ViewIds.image_notification, 18);
        sViewsWithIds.put(ViewIds.text_notification_, 19);
        sViewsWithIds.put(ViewIds.image_profile_container, 20);
        sViewsWithIds.put(ViewIds.image_profile, 21);
        sViewsWithIds.put(ViewIds.header_selector, 22);
        sViewsWithIds.put(ViewIds.relative_payer, 23);
        sViewsWithIds.put(ViewIds.relative_historique, 24);
        sViewsWithIds.put(ViewIds.payer_container, 25);
        sViewsWithIds.put(ViewIds.select_all_container, 26);
        sViewsWithIds.put(ViewIds.container_bill, 27);
        sViewsWithIds.put(ViewIds.bills_list, 28);
        sViewsWithIds.put(ViewIds.layout_shimmer, 29);
        sViewsWithIds.put(ViewIds.payer_autre_container, 30);
        sViewsWithIds.put(ViewIds.historique_container, 31);
        sViewsWithIds.put(ViewIds.filter_container, 32);
        sViewsWithIds.put(ViewIds.historique_selector, 33);
        sViewsWithIds.put(ViewIds.relative_historique_desc, 34);
        sViewsWithIds.put(ViewIds.iv_historic_desc, 35);
        sViewsWithIds.put(ViewIds.relative_historique_asc, 36);
        sViewsWithIds.put(ViewIds.iv_historique_asc, 37);
        sViewsWithIds.put(ViewIds.bills_historique_list, 38);
        sViewsWithIds.put(ViewIds.layout_shimmer_histo, 39);
        sViewsWithIds.put(ViewIds.empty_container, 40);
        sViewsWithIds.put(ViewIds.empty_tilte, 41);
        sViewsWithIds.put(ViewIds.description_tilte, 42);
        sViewsWithIds.put(ViewIds.bottom_panier, 43);
        sViewsWithIds.put(ViewIds.slide, 44);
        sViewsWithIds.put(ViewIds.total, 45);
        sViewsWithIds.put(ViewIds.my_view, 46);
        sViewsWithIds.put(ViewIds.constraintLayout12, 47);
        sViewsWithIds.put(ViewIds.click_container, 48);
        sViewsWithIds.put(ViewIds.img_slide, 49);
        sViewsWithIds.put(ViewIds.back_arrow, 50);
        sViewsWithIds.put(ViewIds.subtitle, 51);
        sViewsWithIds.put(ViewIds.confirm_Btn, 52);
        sViewsWithIds.put(ViewIds.cont, 53);
        sViewsWithIds.put(ViewIds.pdf_view, 54);
        sViewsWithIds.put(ViewIds.bottom_guideLine, 55);
        sViewsWithIds.put(ViewIds.top_guideline, 56);
        sViewsWithIds.put(ViewIds.start_guideline, 57);
        sViewsWithIds.put(ViewIds.end_guideline, 58);
        // Slot 59 is the highest index in the table, which is why mapBindings is asked for exactly
        // 60 slots. Adding a view past it means raising that count too.
        sViewsWithIds.put(ViewIds.progress, 59);
    }
    /**
     * Read from tagged slot 10 and kept only in this subclass. The superclass constructor never
     * receives it.
     */
    @NonNull
    public final android.widget.LinearLayout titleContainer;
    /**
     * Read from tagged slot 5, also declared only in this subclass.
     */
    @NonNull
    public final android.widget.LinearLayout historiqueContainer;

    // bit 0 set: the localized texts still have to be applied
    public long mDirtyFlags = -1L;

    /**
     * Sets the text bit and asks for a rebind. The flag write is locked on this instance so it
     * cannot interleave with executeBindings reading and clearing the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces the initial -1 with exactly bit 0, the only bit executeBindings tests.
            mDirtyFlags = 1L;
        }
        // Called after the synchronized block ends, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    /**
     * True while any flag bit is set. After construction this holds until executeBindings has run
     * once.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Copies and clears the flags in one locked step. An invalidateAll that arrives while the
     * texts are being set then raises bit 0 again and leads to another pass, instead of being
     * wiped out by a later clear.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0 is ever set by this class. So this branch runs on the first pass after
        // construction and after each invalidateAll, and is skipped on any other pass.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each call hands one view and a fixed text key to TextBindings. Views not declared
            // here, such as pageCountText or valueTwo, are superclass fields filled through the
            // super call.
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText9, "app_w_702");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.historiqueText, "app_w_0384");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.emptyText, "app_w_663");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.pageCountText, "app_w_0381");
            // bookmarkCheck is a checkbox, so it goes through setCheckBoxText instead of
            // setTextViewText.
            com.eltara.ma.app.common.design.TextBindings.setCheckBoxText(this.bookmarkCheck, "app_w_660");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.labelThree, "app_w_657");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.valueTwo, "app_w_711");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.valueThree, "app_w_712");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.valueFour, "app_w_659");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.valueFive, "app_w_713");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.valueSix, "app_w_658");
        }
    }


    /**
     * These three text views come from tagged slots 6, 11 and 1. They are assigned in the
     * constructor right after the super call, before any binding pass can touch them.
     */
    @NonNull
    public final android.widget.TextView emptyText;
    @NonNull
    public final android.widget.TextView historiqueText;
    @NonNull
    public final android.widget.TextView titleText9;


    /**
     * Builds the slot array from rootElement and delegates. Views listed in sViewsWithIds are
     * stored by id, and tagged views by their tag index.
     */
    public BillPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View rootElement) {
        this(bindingComponent, rootElement, ViewDataBinding.mapBindings(bindingComponent, rootElement, 60, includedLayouts, sViewsWithIds));
    }
    public BillPaymentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View rootElement, Object[] bindings) {
        // The leading 0 is the count of observed fields, which matches onFieldChange never
        // reporting a change. The superclass takes its views by position, so reordering these
        // arguments or changing the view type in a slot either fails the cast or wires the wrong
        // view to a field.
        super(bindingComponent, rootElement, 0
            , (android.widget.ImageButton) bindings[50]
            , (android.widget.ImageButton) bindings[15]
            , (android.widget.TextView) bindings[17]
            , (androidx.recyclerview.widget.RecyclerView) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (androidx.constraintlayout.widget.Guideline) bindings[55]
            , (android.widget.RelativeLayout) bindings[43]
            , (android.widget.RelativeLayout) bindings[48]
            , (android.widget.RelativeLayout) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (android.widget.ScrollView) bindings[27]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[42]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (androidx.constraintlayout.widget.Guideline) bindings[58]
            , (android.widget.LinearLayout) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.RelativeLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.ImageView) bindings[21]
            , (androidx.cardview.widget.CardView) bindings[20]
            , (android.view.View) bindings[49]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[29]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[39]
            , (android.widget.FrameLayout) bindings[46]
            , (android.widget.TextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.RelativeLayout) bindings[25]
            , (com.rajat.pdfviewer.PdfRendererView) bindings[54]
            , (android.widget.ProgressBar) bindings[59]
            , (android.widget.RelativeLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[36]
            , (android.widget.RelativeLayout) bindings[34]
            , (android.widget.RelativeLayout) bindings[23]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (android.view.View) bindings[44]
            , (androidx.constraintlayout.widget.Guideline) bindings[57]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[13]
            , (androidx.constraintlayout.widget.Guideline) bindings[56]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the binding tag on each view that mapBindings found by tag, so the tag is not
        // read as a binding marker again. Fields that come from the superclass, such as
        // toolbarLayout, are already set at this point.
        this.toolbarLayout.setTag(null);
        // Slot 1 holds the title text view, which executeBindings fills first.
        this.titleText9 = (android.widget.TextView) bindings[1];
        this.titleText9.setTag(null);
        this.titleContainer = (android.widget.LinearLayout) bindings[10];
        this.titleContainer.setTag(null);
        this.historiqueText = (android.widget.TextView) bindings[11];
        this.historiqueText.setTag(null);
        this.historiqueContainer = (android.widget.LinearLayout) bindings[5];
        this.historiqueContainer.setTag(null);
        this.emptyText = (android.widget.TextView) bindings[6];
        this.emptyText.setTag(null);
        // pageCountText through valueSix are superclass fields, and their tags are cleared the
        // same way.
        this.pageCountText.setTag(null);
        this.bookmarkCheck.setTag(null);
        this.labelThree.setTag(null);
        this.valueTwo.setTag(null);
        this.valueThree.setTag(null);
        this.valueFour.setTag(null);
        this.valueFive.setTag(null);
        this.valueSix.setTag(null);
        // Tags the root view with this binding so the binding can later be looked up from the
        // view.
        setRootTag(rootElement);
        // Must come last, after every field is assigned, because a pass triggered by it writes to
        // those fields.
        invalidateAll();
    }

    /**
     * The layout declares no variables, so every variable id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * With zero observed fields nothing is registered for change events, and any call reports no
     * change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
