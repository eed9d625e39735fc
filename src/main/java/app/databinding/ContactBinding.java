/*
 * Binds a contact screen laid out in a RelativeLayout to the view fields of
 * TransactionDetailBinding and writes six fixed key strings into its text views. The short
 * constructor maps 23 slots, and the long one gives twenty of them to the parent. It keeps the
 * root, titleText7 and placeholderLayout itself, then clears the binding tags. A rebind is driven
 * by bit 0x1 of mDirtyFlags: invalidateAll sets it, hasPendingBindings reports it, and
 * executeBindings clears it and writes the texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ContactBinding extends TransactionDetailBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.header, 7);
        sViewsWithIds.put(ViewIds.backBtn, 8);
        sViewsWithIds.put(ViewIds.image_notification, 9);
        sViewsWithIds.put(ViewIds.image_favoris, 10);
        sViewsWithIds.put(ViewIds.image_profile_container, 11);
        sViewsWithIds.put(ViewIds.image_profile, 12);
        sViewsWithIds.put(ViewIds.scroll_view, 13);
        sViewsWithIds.put(ViewIds.receive_otp_layout, 14);
        sViewsWithIds.put(ViewIds.contact_line, 15);
        sViewsWithIds.put(ViewIds.icon_otp, 16);
        sViewsWithIds.put(ViewIds.separator_layout, 17);
        sViewsWithIds.put(ViewIds.imageView2, 18);
        sViewsWithIds.put(ViewIds.cin_layout, 19);
        sViewsWithIds.put(ViewIds.icon_cin, 20);
        sViewsWithIds.put(ViewIds.progress, 21);
        sViewsWithIds.put(ViewIds.receive_otp_layout_disabled, 22);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final TextView titleText7;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout placeholderLayout;

    public ContactBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The array length must be the highest slot plus one: 22 + 1 = 23. Adding a mapped view
        // means raising this count along with the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public ContactBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent's parameter order, so the slot numbers jump around. For
        // example, the first argument is slot 8, the view mapped under backBtn, cast to
        // ImageButton.
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[8]
                , (android.widget.TextView) bindings[5]
                , (android.widget.RelativeLayout) bindings[19]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[15]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
                , (android.widget.ImageView) bindings[20]
                , (android.widget.ImageView) bindings[16]
                , (android.widget.ImageButton) bindings[10]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[12]
                , (androidx.cardview.widget.CardView) bindings[11]
                , (android.widget.ImageView) bindings[18]
                , (android.widget.ProgressBar) bindings[21]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
                , (androidx.core.widget.NestedScrollView) bindings[13]
                , (android.widget.RelativeLayout) bindings[17]
                , (android.widget.TextView) bindings[2]
        );
        // Only the views reached through binding tags have their tags cleared: slots 0 to 6.
        this.titleText.setTag(null);
        this.dateText.setTag(null);
        this.statusText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // titleText7 and placeholderLayout are fields of this class and are assigned after super.
        this.titleText7 = (android.widget.TextView) bindings[1];
        // Slot 22 is the view mapped under receive_otp_layout_disabled. It is found by id and
        // carries no binding tag to clear, and executeBindings never writes to it.
        this.placeholderLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[22];
        this.titleText7.setTag(null);
        this.labelText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        // Called last so that every field is set before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            // Reading and zeroing under the lock means each set of flags is consumed by exactly
            // one executeBindings call.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // All six texts are written in one pass when bit 0x1 is set. titleText7 is the one
            // written view held by this class rather than the parent.
            TextBindings.setTextViewText(this.titleText, "app_chn_contact_005");
            TextBindings.setTextViewText(this.dateText, "app_chn_contact_009");
            TextBindings.setTextViewText(this.statusText, "app_chn_contact_003");
            TextBindings.setTextViewText(this.titleText7, "app_chn_contact_001");
            TextBindings.setTextViewText(this.labelText, "app_chn_contact_004");
            TextBindings.setTextViewText(this.footerText, "app_chn_contact_002");
        }
    }

    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change can mark the binding dirty.
        return false;
    }
}
