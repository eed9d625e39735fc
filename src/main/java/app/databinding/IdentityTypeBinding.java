/*
 * Binds a screen offering three choices, each made of a container, an icon and a radio button, and
 * sets six of its texts from fixed keys. The constructor maps a 19-slot array, clears the tags of
 * the root and the six tagged text views, and then invalidates to schedule the first rebind.
 * executeBindings applies all six keys together whenever bit 0x1 is set. Only invalidateAll sets
 * that bit, because setVariable and onFieldChange accept nothing. The radio buttons and containers
 * are handed to the superclass as plain views and get no text here.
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
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public class IdentityTypeBinding extends EltaraIdentityChoiceBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 7 to 18 are found by id: the header, the scroll view, the icon frame and, for each of
     * the three choices, a container, an icon and a radio button. Slot 18 is the highest, so
     * mapBindings is given 19.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.header, 7);
        sViewsWithIds.put(ViewIds.scroll_view, 8);
        sViewsWithIds.put(ViewIds.frame_icon, 9);
        sViewsWithIds.put(ViewIds.residence_card_container, 10);
        sViewsWithIds.put(ViewIds.residence_card_icon, 11);
        sViewsWithIds.put(ViewIds.residence_card_radio_btn, 12);
        sViewsWithIds.put(ViewIds.cin_container, 13);
        sViewsWithIds.put(ViewIds.cin_icon, 14);
        sViewsWithIds.put(ViewIds.cin_radio_btn, 15);
        sViewsWithIds.put(ViewIds.passport_container, 16);
        sViewsWithIds.put(ViewIds.passport_icon, 17);
        sViewsWithIds.put(ViewIds.passport_radio_btn, 18);
    }

    // views
    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public IdentityTypeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public IdentityTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's order, not slot order; slot 13 comes first
        // and slot 1 last. Swapping two entries of the same type still compiles but binds the
        // wrong view.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[13], (FrameLayout) bindings[14], (TextView) bindings[4]
                , (RadioButton) bindings[15], (TextView) bindings[6], (TextView) bindings[2]
                , (FrameLayout) bindings[9], (EltaRaHeader) bindings[7], (RelativeLayout) bindings[16]
                , (FrameLayout) bindings[17], (TextView) bindings[5], (RadioButton) bindings[18]
                , (RelativeLayout) bindings[10], (FrameLayout) bindings[11], (TextView) bindings[3]
                , (RadioButton) bindings[12], (NestedScrollView) bindings[8], (TextView) bindings[1]
        );
        // Slots 1 to 6 and the root were found through binding tags, which are cleared here once
        // the views are mapped.
        this.firstTitle.setTag(null);
        this.firstSubtitle.setTag(null);
        this.firstDescription.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondTitle.setTag(null);
        this.thirdTitle.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writing 1 replaces the -1 the field started with. 0x1 is the only bit that
            // executeBindings reads.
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
            // Taking and clearing the flags under one lock means a concurrent invalidateAll is not
            // lost; it leaves the flags at 1 for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: the constructor's invalidateAll leaves the flags at 1, so this pass sets all
        // six texts; a second pass reads 0 and changes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.firstTitle, "app_sav_021");
            TextBindings.setTextViewText(this.firstSubtitle, "app_sav_014");
            TextBindings.setTextViewText(this.firstDescription, "app_sav_019");
            TextBindings.setTextViewText(this.secondTitle, "app_sav_022");
            TextBindings.setTextViewText(this.thirdTitle, "app_sav_020");
            TextBindings.setTextViewText(this.footerText, "app_sav_018");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
