/*
 * Binds a QR code screen's views and sets three texts from string keys. mapBindings fills ten
 * slots. The long constructor passes eight views to the superclass, keeps the root and a
 * LinearLayout, clears tags and invalidates. executeBindings later takes and clears the dirty bit
 * and applies the title, button and empty-state texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class QrCodeBinding extends QrCodeRechargeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 9 come from view ids. Slots 0 to 4 are found by binding tags, giving 10 slots
        // in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.header, 5);
        sViewsWithIds.put(ViewIds.flipper, 6);
        sViewsWithIds.put(ViewIds.list, 7);
        sViewsWithIds.put(ViewIds.shimmer, 8);
        sViewsWithIds.put(ViewIds.generate_qr_code_layout, 9);
    }

    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.LinearLayout generateQrCodeLayout;

    public QrCodeBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public QrCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. A slot changed in the
        // id map must be changed here as well.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ViewFlipper) bindings[6]
                , (com.google.android.material.button.MaterialButton) bindings[4]
                , (android.widget.FrameLayout) bindings[9]
                , (com.eltara.ma.app.common.design.customViews.EltaRaHeader) bindings[5]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
                , (android.widget.TextView) bindings[2]
        );

        // view tags;
        this.titleText.setTag(null);
        this.submitButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 3 is a LinearLayout held by this class. The FrameLayout passed above from slot 9 is
        // a separate view taken from the id map.
        this.generateQrCodeLayout = (android.widget.LinearLayout) bindings[3];
        this.generateQrCodeLayout.setTag(null);
        this.emptyText.setTag(null);
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // The pending flags are snapshotted and reset together under the lock. A rebind
            // request arriving afterwards then starts a fresh pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A snapshot of 1 applies the three texts. A snapshot of 0, when nothing is pending,
        // leaves the views as they are.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(titleText, "app_qr_code_007");
            TextBindings.setMaterialButtonText(submitButton, "app_qr_code_009");
            TextBindings.setTextViewText(emptyText, "app_qr_code_008");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
