/*
 * Binds a 13-slot input form layout to InputFormBinding3 and its own root field, then sets two
 * texts, two hints and one more text from fixed keys when the single dirty bit is set.
 * invalidateAll sets that bit and requests a rebind, and executeBindings snapshots and clears it
 * under the lock before writing. The binding takes no variables and observes no fields, so only
 * invalidateAll brings about a rewrite.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

@SuppressWarnings("unchecked")
public class EmailVerificationBinding extends InputFormBinding3 {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Id-mapped views take slots 6 to 12. Slots 0 to 5 are not listed, so they come from the
        // layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.back_arrow, 6);
        sViewsWithIds.put(ViewIds.image_third, 7);
        sViewsWithIds.put(ViewIds.email_input_container, 8);
        sViewsWithIds.put(ViewIds.error_ic, 9);
        sViewsWithIds.put(ViewIds.message_error_text_view, 10);
        sViewsWithIds.put(ViewIds.progres, 11);
        sViewsWithIds.put(ViewIds.progress, 12);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Starts with all bits set, so a rebind is pending from construction.
     */
    public long mDirtyFlags = -1L;

    public EmailVerificationBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots cover indexes 0 to 12, the highest one used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    public EmailVerificationBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextInputEditText) bindings[4]
                , (ConstraintLayout) bindings[8]
                , (TextInputLayout) bindings[3]
                , (ImageView) bindings[9]
                , (ImageView) bindings[7]
                , (TextView) bindings[10]
                , (ProgressBar) bindings[11]
                , (ProgressBar) bindings[12]
                , (TextView) bindings[1]
        );
        this.contentText.setTag(null);
        this.descriptionText.setTag(null);
        this.fieldMSISDN.setTag(null);
        this.graphHolder2.setTag(null);
        // Slot 0, the root ConstraintLayout, is kept in this class's own field rather than passed
        // to the superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textView37.setTag(null);
        setRootTag(root);
        // Marks bit 0 so the first rebind sets every text and hint below.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A plain assignment is enough because bit 0 is the only flag read.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
            // Snapshot and clear happen under the lock, so an invalidateAll that arrives during
            // the writes sets the bit again for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // When bit 0 is clear, the views keep whatever text they already have.
        boolean DataModelJavaLangIntegerLessThanBooleanComparison0 = (dirtyFlags & 0x1L) != 0;
        if (DataModelJavaLangIntegerLessThanBooleanComparison0) {
            TextBindings.setTextViewText(this.contentText, "app_not_019");
            TextBindings.setTextViewText(this.descriptionText, "app_not_016");
            // fieldMSISDN gets its hint through the edit-text call and graphHolder2 through the
            // input-layout call; the other three views get plain text.
            TextBindings.setTextInputEditHint(this.fieldMSISDN, "app_not_018");
            TextBindings.setTextInputHint(this.graphHolder2, "app_not_017");
            TextBindings.setTextViewText(this.textView37, "app_not_015");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because no variables exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
