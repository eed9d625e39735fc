/*
 * Binds a 15-slot search and gift form layout to SearchListBinding plus its own root field, then
 * fills a button label, two texts and two hints from fixed keys. A single dirty bit drives it:
 * invalidateAll sets it and requests a rebind, and executeBindings reads and clears it under the
 * lock before applying the keys. It takes no variables and observes no fields, so only
 * invalidateAll causes a rewrite.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

@SuppressWarnings("unchecked")
public class OfferGiftBinding extends SearchListBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 6 to 14 are found by view id; slots 0 to 5 come from the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.back_arrow, 6);
        sViewsWithIds.put(ViewIds.delete_image, 7);
        sViewsWithIds.put(ViewIds.description_text, 8);
        sViewsWithIds.put(ViewIds.cadeaux_list, 9);
        sViewsWithIds.put(ViewIds.offrir_other_container, 10);
        sViewsWithIds.put(ViewIds.email_input_container, 11);
        sViewsWithIds.put(ViewIds.error_ic, 12);
        sViewsWithIds.put(ViewIds.message_error_text_view, 13);
        sViewsWithIds.put(ViewIds.progress, 14);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * All bits start set, so a binding is pending as soon as the object exists.
     */
    public long mDirtyFlags = -1L;

    public OfferGiftBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 slots span indexes 0 to 14, the highest used by the other constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public OfferGiftBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the superclass's parameter type, so the order here must match that
        // constructor's parameters one for one.
        super(bindingComponent, root, 0
                , (ImageButton) bindings[6]
                , (RecyclerView) bindings[9]
                , (MaterialButton) bindings[4]
                , (ImageView) bindings[7]
                , (TextView) bindings[1]
                , (TextView) bindings[8]
                , (ConstraintLayout) bindings[11]
                , (TextInputLayout) bindings[2]
                , (ImageView) bindings[12]
                , (TextView) bindings[13]
                , (TextInputEditText) bindings[3]
                , (TextView) bindings[5]
                , (LinearLayout) bindings[10]
                , (ConstraintLayout) bindings[14]
        );
        this.submitButton.setTag(null);
        this.labelText.setTag(null);
        this.serviceSearchInputLayout.setTag(null);
        // Slot 0, the root ConstraintLayout, is kept in this class rather than given to the
        // superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serviceSearchBar.setTag(null);
        this.messageText.setTag(null);
        setRootTag(root);
        // Sets bit 0 so the first rebind applies all five keys.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0 is the only flag, so assigning 1L loses nothing.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the starting -1, counts as pending.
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
            // The snapshot and clear share one lock with invalidateAll, so a request made during
            // the writes survives to the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // When bit 0 is clear, none of the five calls runs.
        boolean DataModelJavaLangIntegerLessThanBooleanComparison0 = (dirtyFlags & 0x1L) != 0;
        if (DataModelJavaLangIntegerLessThanBooleanComparison0) {
            // Each view type has its own call: a button label, an input-layout hint, an edit-text
            // hint, or plain view text.
            TextBindings.setMaterialButtonText(this.submitButton, "app_ci_042");
            TextBindings.setTextViewText(this.labelText, "app_ci_040");
            TextBindings.setTextInputHint(this.serviceSearchInputLayout, "app_ci_046");
            TextBindings.setTextInputEditHint(this.serviceSearchBar, "app_ci_047");
            TextBindings.setTextViewText(this.messageText, "app_ci_043");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because the binding accepts no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change is reported.
        return false;
    }
}
