/*
 * Binds a layout to a WhatsNewResponse. Four text views get values chosen by language from the
 * response, and two more get fixed strings. setWhatsNew, or setVariable with id 14, stores the
 * response and sets bit 0x1, while invalidateAll, called at the end of the constructor, sets bit
 * 0x2. executeBindings snapshots and clears the flags and reads all twelve getters when either bit
 * is set and a response exists. It passes the Ar, En and Fr triples to the TextBindings helpers
 * and writes the fixed strings only when 0x2 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.data.models.whatsnew.WhatsNewResponse;

public class WhatsNewBindingImpl extends WhatsNewBottomSheetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids take slots 7 to 10; slots 1 to 6 are the tagged text views written by
        // executeBindings, and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.close_layout, 7);
        sViewsWithIds.put(ViewIds.backBtn, 8);
        sViewsWithIds.put(ViewIds.frame_image, 9);
        sViewsWithIds.put(ViewIds.list, 10);
    }
    public long dirtyFlags = -1L;
    /**
     * The root NestedScrollView is not among the superclass parameters, so this class holds it
     * itself.
     */
    @NonNull
    public final NestedScrollView scrollView;

    public WhatsNewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public WhatsNewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must match the superclass constructor; slot 2 goes third and slot 1
        // last. Six arguments are TextView, so a swap would compile yet bind the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[8]
            , (FrameLayout) bindings[7]
            , (TextView) bindings[2]
            , (MaterialCardView) bindings[9]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[4]
            , (TextView) bindings[3]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            , (TextView) bindings[1]
            );
        // Clears the tags of the six text views the expressions update; the root's tag is cleared
        // below once scrollView is assigned.
        this.dateText.setTag(null);
        this.subtitleText.setTag(null);
        this.titleText.setTag(null);
        this.scrollView = (NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        this.bodyText.setTag(null);
        this.actionText.setTag(null);
        this.closeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Taking the field into a local makes all twelve reads come from one response even if
        // setWhatsNew runs meanwhile.
        WhatsNewResponse whatsNew = this.whatsNew;
        java.lang.String whatsNewMainLinkTutoAr = null;
        java.lang.String whatsNewMainLabelAr = null;
        java.lang.String whatsNewMainLabelFr = null;
        java.lang.String whatsNewSecondaryDescriptionFr = null;
        java.lang.String whatsNewDateAr = null;
        java.lang.String whatsNewMainLinkTutoEn = null;
        java.lang.String whatsNewMainLabelEn = null;
        java.lang.String whatsNewSecondaryDescriptionEn = null;
        java.lang.String whatsNewMainLinkTutoFr = null;
        java.lang.String whatsNewDateEn = null;
        java.lang.String whatsNewDateFr = null;
        java.lang.String whatsNewSecondaryDescriptionAr = null;

        // With a null response every string stays null, so each language setter gets three nulls;
        // otherwise the reads run whenever 0x1 or 0x2 is set.
        if (((dirtyFlags & 0x3L) != 0) && (whatsNew != null)) {
                    // read whatsNew.mainLinkTutoAr
                    whatsNewMainLinkTutoAr = whatsNew.getMainLinkTutoAr();
                    // read whatsNew.mainLabelAr
                    whatsNewMainLabelAr = whatsNew.getMainLabelAr();
                    // read whatsNew.mainLabelFr
                    whatsNewMainLabelFr = whatsNew.getMainLabelFr();
                    // read whatsNew.secondaryDescriptionFr
                    whatsNewSecondaryDescriptionFr = whatsNew.getSecondaryDescriptionFr();
                    // read whatsNew.dateAr
                    whatsNewDateAr = whatsNew.getDateAr();
                    // read whatsNew.mainLinkTutoEn
                    whatsNewMainLinkTutoEn = whatsNew.getMainLinkTutoEn();
                    // read whatsNew.mainLabelEn
                    whatsNewMainLabelEn = whatsNew.getMainLabelEn();
                    // read whatsNew.secondaryDescriptionEn
                    whatsNewSecondaryDescriptionEn = whatsNew.getSecondaryDescriptionEn();
                    // read whatsNew.mainLinkTutoFr
                    whatsNewMainLinkTutoFr = whatsNew.getMainLinkTutoFr();
                    // read whatsNew.dateEn
                    whatsNewDateEn = whatsNew.getDateEn();
                    // read whatsNew.dateFr
                    whatsNewDateFr = whatsNew.getDateFr();
                    // read whatsNew.secondaryDescriptionAr
                    whatsNewSecondaryDescriptionAr = whatsNew.getSecondaryDescriptionAr();
                }
        if ((dirtyFlags & 0x3L) != 0) {

                // Each call passes one group's Ar, En and Fr values in that order; the subtitle
                // goes through the underlined variant.
                TextBindings.setTextByLanguage(this.dateText, whatsNewDateAr, whatsNewDateEn, whatsNewDateFr);
                TextBindings.setUnderlinedTextByLanguage(this.subtitleText, whatsNewMainLinkTutoAr, whatsNewMainLinkTutoEn, whatsNewMainLinkTutoFr);
                TextBindings.setTextByLanguage(this.titleText, whatsNewMainLabelAr, whatsNewMainLabelEn, whatsNewMainLabelFr);
                TextBindings.setTextByLanguage(this.bodyText, whatsNewSecondaryDescriptionAr, whatsNewSecondaryDescriptionEn, whatsNewSecondaryDescriptionFr);
        }
        // The fixed strings depend on nothing in the response, so only invalidateAll's bit
        // reapplies them. Example: the constructor leaves 0x2, so the first pass runs both blocks.
        // A later setWhatsNew leaves 0x1, so only the four language texts change.
        if ((dirtyFlags & 0x2L) != 0) {

                TextBindings.setTextViewText(this.actionText, "app_whats_new_002");
                TextBindings.setTextViewText(this.closeText, "app_whats_new_001");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment replaces any pending 0x1, which does no harm because 0x2 also passes
                // the 0x3 mask in executeBindings.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setWhatsNew(@Nullable WhatsNewResponse WhatsNew) {
        this.whatsNew = WhatsNew;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 14 is this variable's property id and the value setVariable matches; listeners for it
        // are notified before the rebind is requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (14 == variableId) {
            setWhatsNew((WhatsNewResponse) variable);
        }
        else {
            // Unknown ids return false, so the caller can tell the variable does not belong to
            // this layout.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
