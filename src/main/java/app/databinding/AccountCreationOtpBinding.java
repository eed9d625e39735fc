/*
 * Binds a layout of 23 mapped views to the fields of RecyclerDetailBinding and fills two of its
 * text views from fixed string keys. mapBindings walks the root view once and places each view at
 * its slot, and the second constructor hands those slots to the superclass. One dirty bit in
 * mDirtyFlags links the methods: invalidateAll sets it and requests a rebind, hasPendingBindings
 * reports it, and executeBindings clears it under the same lock before writing the text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

@SuppressWarnings("unchecked")
public class AccountCreationOtpBinding extends RecyclerDetailBinding {

    /**
     * No included layouts are declared, so mapBindings expands none for this layout.
     */
    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slots 0 to 2 have no entry here, so
        // mapBindings fills them from the layout's binding tags rather than by id; slot 0 is cast
        // to the root ConstraintLayout below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.back_arrow, 3);
        sViewsWithIds.put(ViewIds.stepper, 4);
        sViewsWithIds.put(ViewIds.steps, 5);
        sViewsWithIds.put(ViewIds.progress, 6);
        sViewsWithIds.put(ViewIds.step_number_textView, 7);
        sViewsWithIds.put(ViewIds.account_creation_txt, 8);
        sViewsWithIds.put(ViewIds.my_line_textView, 9);
        sViewsWithIds.put(ViewIds.centred_title, 10);
        sViewsWithIds.put(ViewIds.barrier, 11);
        sViewsWithIds.put(ViewIds.view5, 12);
        sViewsWithIds.put(ViewIds.header, 13);
        sViewsWithIds.put(ViewIds.container, 14);
        sViewsWithIds.put(ViewIds.enter_otp_decription_txt, 15);
        sViewsWithIds.put(ViewIds.list_identity, 16);
        sViewsWithIds.put(ViewIds.guideline_top, 17);
        sViewsWithIds.put(ViewIds.bottom_guideLine, 18);
        sViewsWithIds.put(ViewIds.empty_text, 19);
        sViewsWithIds.put(ViewIds.count_text, 20);
        sViewsWithIds.put(ViewIds.second_text, 21);
        sViewsWithIds.put(ViewIds.label_text, 22);
    }

    /**
     * Starts at -1, with all 64 bits set, so a binding is pending from construction even before
     * invalidateAll narrows it to bit 0.
     */
    public long mDirtyFlags = -1L;

    public AccountCreationOtpBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 23 is the array size: one slot for each index from 0 to 22 that the other constructor
        // reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
    }

    public AccountCreationOtpBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the superclass constructor expects, so a view of another
        // type at that index fails here with a ClassCastException.
        super(bindingComponent, root, 0
                , (TextView) bindings[8]
                , (ImageView) bindings[3]
                , (Barrier) bindings[11]
                , (Guideline) bindings[18]
                , (TextView) bindings[10]
                , (ConstraintLayout) bindings[14]
                , (TextView) bindings[19]
                , (TextView) bindings[15]
                , (Guideline) bindings[17]
                , (Group) bindings[13]
                , (RecyclerView) bindings[16]
                , (TextView) bindings[9]
                , (TextView) bindings[2]
                , (ProgressBar) bindings[6]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[7]
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (View) bindings[12]
                , (TextView) bindings[1]
                , (TextView) bindings[20]
                , (TextView) bindings[21]
                , (TextView) bindings[22]
        );
        // Clears the tags on the views whose text executeBindings sets; setRootTag then ties this
        // binding to the root view.
        this.subtitleTexts1.setTag(null);
        this.emptyText.setTag(null);
        this.footer.setTag(null);
        setRootTag(root);
        // Sets the single dirty bit, so the first rebind writes both text keys.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because bit 0 is the only flag this class reads.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing under one lock means a concurrent invalidateAll either lands before
        // the snapshot or leaves bit 0 set for the next pass, so no request is lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // If bit 0 is clear, for example on a second pass with no invalidateAll in between,
        // nothing is written.
        boolean DataModelJavaLangIntegerLessThanBooleanComparison0 = (dirtyFlags & 0x1L) != 0;
        if (DataModelJavaLangIntegerLessThanBooleanComparison0) {
            TextBindings.setTextViewText(this.subtitleTexts1, "app_id_016");
            TextBindings.setTextViewText(this.emptyText, "app_id_021");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, because this binding takes no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no field change ever triggers a rebind.
        return false;
    }
}
