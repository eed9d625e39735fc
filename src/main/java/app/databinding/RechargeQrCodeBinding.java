/*
 * Binds a 19-slot QR code layout to DisplayMdnQrCodeBinding plus two text fields of its own. On
 * rebind it writes fixed text keys to several views and puts a value read from
 * OfferManager.INSTANCE into valueText. invalidateAll sets the single dirty bit and requests a
 * rebind, and executeBindings reads and clears it under the lock. Because nothing is observed,
 * valueText only shows a newer value after another invalidateAll and rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import adapters.TextBindingAdapter;
import app.session.OfferManager;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

@SuppressWarnings("unchecked")
public class RechargeQrCodeBinding extends DisplayMdnQrCodeBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 7 to 18 are found by view id; slots 0 to 6 are left to the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.header, 7);
        sViewsWithIds.put(ViewIds.qr_code_card, 8);
        sViewsWithIds.put(ViewIds.flipper, 9);
        sViewsWithIds.put(ViewIds.qr_code, 10);
        sViewsWithIds.put(ViewIds.shimmer, 11);
        sViewsWithIds.put(ViewIds.selected_recharge_layout, 12);
        sViewsWithIds.put(ViewIds.recharge_code, 13);
        sViewsWithIds.put(ViewIds.recharge_price, 14);
        sViewsWithIds.put(ViewIds.recharge_layout, 15);
        sViewsWithIds.put(ViewIds.recharge_btn, 16);
        sViewsWithIds.put(ViewIds.ic_recharge, 17);
        sViewsWithIds.put(ViewIds.go_to_icon, 18);
    }
    // views
    @NonNull
    public final TextView valueText;
    /**
     * Slots 1 and 4 are held in this class's own fields rather than passed to the superclass.
     */
    @NonNull
    public final TextView titleText;

    /**
     * Starts with every bit set, so a rebind is pending from construction.
     */
    public long mDirtyFlags = -1L;

    public RechargeQrCodeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 slots hold indexes 0 to 18, the highest read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public RechargeQrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root RelativeLayout, goes to the superclass; each cast must match that
        // constructor's parameter order.
        super(bindingComponent, root, 0
                , (TextView) bindings[3]
                , (ViewFlipper) bindings[9]
                , (ImageView) bindings[18]
                , (EltaRaHeader) bindings[7]
                , (ImageView) bindings[17]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (ImageView) bindings[10]
                , (MaterialCardView) bindings[8]
                , (ConstraintLayout) bindings[16]
                , (TextView) bindings[13]
                , (LinearLayout) bindings[15]
                , (TextView) bindings[14]
                , (MaterialButton) bindings[2]
                , (RelativeLayout) bindings[0]
                , (LinearLayout) bindings[12]
                , (ShimmerFrameLayout) bindings[11]
        );
        this.brandText.setTag(null);
        // valueText is the one view filled from runtime data rather than a fixed key.
        this.valueText = (TextView) bindings[1];
        this.valueText.setTag(null);
        this.titleText = (TextView) bindings[4];
        this.titleText.setTag(null);
        this.fragmentTitle.setTag(null);
        this.instructions.setTag(null);
        this.shareButton.setTag(null);
        this.bottomLayout.setTag(null);
        setRootTag(root);
        // Sets bit 0 so the first rebind writes the keys and reads the value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is ever read, so a plain assignment covers every case.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, means pending.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and clearing under one lock keeps an invalidateAll that arrives mid-pass
            // from being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Stays null unless bit 0 is set; in that case the writes below are skipped as well.
        java.lang.String userMsisdnValueGet = null;
        boolean DataModelJavaLangIntegerLessThanBooleanComparison0 = (dirtyFlags & 0x1L) != 0;
        // getEncryptedMdn is called once per pass that has bit 0 set, so its value is a snapshot
        // taken when the pass runs.
        userMsisdnValueGet = (DataModelJavaLangIntegerLessThanBooleanComparison0) ? OfferManager.INSTANCE.getEncryptedMdn() : null;
        if (DataModelJavaLangIntegerLessThanBooleanComparison0) {
            TextBindings.setTextViewText(this.brandText, "app_qr_code_003");
            // The value goes through TextBindingAdapter.setTextValue, while every fixed key goes
            // through TextBindings.
            TextBindingAdapter.setTextValue(this.valueText, userMsisdnValueGet);
            TextBindings.setTextViewText(this.titleText, "app_qr_code_004");
            TextBindings.setTextViewText(this.fragmentTitle, "app_qr_code_006");
            TextBindings.setTextViewText(this.instructions, "app_qr_code_005");
            // The button label is set through the MaterialButton call, not the text view call.
            TextBindings.setMaterialButtonText(this.myQrcodeFabButton, "app_qr_code_002");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because no variables are declared.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
