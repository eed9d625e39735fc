/*
 * Binds an identity type choice screen with four groups of container, icon frame and radio button
 * found by id, plus seven text views given fixed string keys. The constructor maps the tree, hands
 * all twenty slots after the root to the superclass in its parameter order, clears the markers on
 * the tagged views and the root, then calls invalidateAll(). Binding is driven by one dirty bit,
 * read and written under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

/**
 * Binds a layout of 21 slots. Slot 0 is the root. Slots 1–7 are text views found by tag and given
 * fixed text in executeBindings(). Slots 8–20 are located by the ids below.
 */
public class IdentityTypeBinding2 extends StoreIdentityChoiceBinding {
    public static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps view id to slot index. The four groups take consecutive slots 9–11, 12–14, 15–17 and
     * 18–20, after the scroll view at 8.
     */
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    public final RelativeLayout rootLayout;
    /**
     * Starts at -1; invalidateAll() sets 1 and executeBindings() sets 0.
     */
    public long mDirtyFlags = -1L;

    static {
        viewsWithIds.put(ViewIds.scroll_view, 8);
        viewsWithIds.put(ViewIds.residence_card_container, 9);
        viewsWithIds.put(ViewIds.residence_card_icon, 10);
        viewsWithIds.put(ViewIds.residence_card_radio_btn, 11);
        viewsWithIds.put(ViewIds.cin_container, 12);
        viewsWithIds.put(ViewIds.cin_icon, 13);
        viewsWithIds.put(ViewIds.cin_radio_btn, 14);
        viewsWithIds.put(ViewIds.passport_container, 15);
        viewsWithIds.put(ViewIds.passport_icon, 16);
        viewsWithIds.put(ViewIds.passport_radio_btn, 17);
        viewsWithIds.put(ViewIds.passport_container_etranger, 18);
        viewsWithIds.put(ViewIds.passport_icon_etranger, 19);
        viewsWithIds.put(ViewIds.passport_radio_btn_etranger, 20);
    }

    public IdentityTypeBinding2(DataBindingComponent bindingComponent, View view) {
        // 21 is one past the highest slot, 20; the count must exceed every slot index used below.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 21, includes, viewsWithIds));
    }

    public IdentityTypeBinding2(DataBindingComponent bindingComponent, View view,
                                Object[] bindings) {
        // Each cast must match the superclass parameter at that place; a RadioButton slot holding
        // another view type throws ClassCastException.
        super(bindingComponent, view, 0,
                (RelativeLayout) bindings[12],
                (FrameLayout) bindings[13],
                (TextView) bindings[4],
                (RadioButton) bindings[14],
                (TextView) bindings[7],
                (TextView) bindings[2],
                (RelativeLayout) bindings[15],
                (RelativeLayout) bindings[18],
                (FrameLayout) bindings[16],
                (FrameLayout) bindings[19],
                (TextView) bindings[5],
                (TextView) bindings[6],
                (RadioButton) bindings[17],
                (RadioButton) bindings[20],
                (RelativeLayout) bindings[9],
                (FrameLayout) bindings[10],
                (TextView) bindings[3],
                (RadioButton) bindings[11],
                (NestedScrollView) bindings[8],
                (TextView) bindings[1]);
        // These eight setTag calls need non-null fields; a tagged view missing from the layout
        // would leave its slot null and fail here.
        this.arabicTitleText.setTag(null);
        this.biometricText.setTag(null);
        this.captureText.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.frenchTitleText.setTag(null);
        this.optionA.setTag(null);
        this.pcText.setTag(null);
        this.frenchtext.setTag(null);
        setRootTag(view);
        // This is the last step, after all fields are assigned, because the rebind it schedules
        // writes to them.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Example: right after construction the flags are 1, so this returns true until
            // executeBindings() stores 0.
            if (this.mDirtyFlags == 0) {
                return false;
            }

            return true;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requested after leaving the lock, so the lock is not held while the rebind is scheduled.
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copy and clear under the lock, then apply outside it, so an invalidateAll() arriving
            // mid-bind is kept for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }

        // Bit 0 is the only flag. It is set by invalidateAll() and by the initial value of -1.
        if ((dirtyFlags & 0x1L) != 0) {

            // Bind All Text
            TextBindings.setTextViewText(this.arabicTitleText, "app_sav_021");
            TextBindings.setTextViewText(this.biometricText, "app_sav_014");
            TextBindings.setTextViewText(this.captureText, "app_sav_019");
            TextBindings.setTextViewText(this.frenchTitleText, "app_acqu_esim_type_020");
            TextBindings.setTextViewText(this.optionA, "app_acqu_esim_type_021");
            TextBindings.setTextViewText(this.pcText, "app_sav_020");
            TextBindings.setTextViewText(this.frenchtext, "app_sav_018");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields were registered, so no field change can mark the binding dirty.
        return false;
    }
}
