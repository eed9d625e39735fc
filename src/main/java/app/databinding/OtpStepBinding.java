/*
 * Binds five fixed texts onto a layout of text views, guidelines, a back ImageButton and a
 * progress bar. The constructor hands twelve view slots to the superclass, keeps the root
 * ConstraintLayout, and clears the binding tags on the tagged views. executeBindings copies and
 * zeroes dirtyFlags under the instance lock. If bit 0x1 was set, it then passes each of the five
 * text views its key string through TextBindings.setTextViewText. invalidateAll sets that bit and
 * requests a rebind, and it runs at the end of construction, so the texts are written on the first
 * pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class OtpStepBinding extends ProgressFormBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;

    public static final SparseIntArray sparseViewIds = new SparseIntArray();
    static {
        // Slots 0 to 5 have no id entry. They are the root and the five text views found by
        // binding tags, which matches the six setTag(null) calls below. Slot 11 is the highest, so
        // 12 is passed as the size.
        sparseViewIds.put(ViewIds.back_arrow, 6);
        sparseViewIds.put(ViewIds.progress, 7);
        sparseViewIds.put(ViewIds.step_number_textView, 8);
        sparseViewIds.put(ViewIds.enter_otp_decription_txt, 9);
        sparseViewIds.put(ViewIds.guideline_top, 10);
        sparseViewIds.put(ViewIds.bottom_guideLine, 11);
    }

    public OtpStepBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, includedLayouts, sparseViewIds));
    }

    public OtpStepBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings)
    {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[5]
                , (android.widget.ImageButton) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[11]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[10]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ProgressBar) bindings[7]
                , (android.widget.TextView) bindings[8]
        );


        this.firstText.setTag(null);
        this.secondText.setTag(null);
        this.firstLabel.setTag(null);
        this.secondLabel.setTag(null);
        // rootLayout is final and declared in this class, so it has to be read from slot 0, the
        // root handed to mapBindings, before its tag is cleared.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.fourthLabel.setTag(null);
        setRootTag(root);
        // By this point the field initializer has set dirtyFlags to -1. invalidateAll replaces it
        // with 0x1 so that executeBindings writes the five texts.
        invalidateAll();
    }

    public long dirtyFlags = -1;
    public final ConstraintLayout rootLayout;

    /**
     * Internal implementation
     */
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and resetting under one lock means a concurrent invalidateAll is either
            // handled by this pass or leaves its bit set for the next one, never lost between the
            // read and the reset.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // All five calls share one dirty bit, so any invalidation rewrites every text, and a
            // pass without that bit writes none.
            TextBindings.setTextViewText(this.firstText, "app_id_060");
            TextBindings.setTextViewText(this.secondText, "app_id_064");
            TextBindings.setTextViewText(this.firstLabel, "app_id_063");
            TextBindings.setTextViewText(this.secondLabel, "app_id_062");
            TextBindings.setTextViewText(this.fourthLabel, "app_id_061");

        }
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

        return false;
    }

    /**
     * Notify that data has been changed and update the UI
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No variable ids exist for this layout, so every setVariable call is refused with false.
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
