/*
 * Binds an 11-slot card layout to ImageCardBinding plus a root field of its own, and on rebind
 * sets four text views from fixed keys. Its state is one dirty bit: invalidateAll sets it and asks
 * for a rebind, hasPendingBindings checks it, and executeBindings takes and clears it under the
 * lock. It takes no variables and observes no fields.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

@SuppressWarnings("unchecked")
public class ErrorStateBinding extends ImageCardBinding {

    @Nullable
    public static final IncludedLayouts sIncludes = null;

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 5 to 10 are found by view id; slots 0 to 4 are left to the layout's binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.back_arrow, 5);
        sViewsWithIds.put(ViewIds.icon, 6);
        sViewsWithIds.put(ViewIds.barrier2, 7);
        sViewsWithIds.put(ViewIds.error_view, 8);
        sViewsWithIds.put(ViewIds.barrier, 9);
        sViewsWithIds.put(ViewIds.progress, 10);
    }

    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * All bits start set, so hasPendingBindings is true before any call.
     */
    public long mDirtyFlags = -1L;

    public ErrorStateBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots hold indexes 0 to 10, matching the highest index read below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    public ErrorStateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[5]
                , (Barrier) bindings[9]
                , (Barrier) bindings[7]
                , (TextView) bindings[4]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (CardView) bindings[8]
                , (ImageView) bindings[6]
                , (ProgressBar) bindings[10]
                , (TextView) bindings[1]
        );
        this.textView38.setTag(null);
        this.textView39.setTag(null);
        this.textView7.setTag(null);
        // The root ConstraintLayout at slot 0 is held here rather than in the superclass.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.day.setTag(null);
        setRootTag(root);
        // Sets bit 0 so the first rebind fills all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1L covers every case, since no other bit is ever read.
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
            // Clearing inside the lock keeps a concurrent invalidateAll from being overwritten
            // after the snapshot.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Bit 0 set means write all four texts; clear means write none.
        boolean DataModelJavaLangIntegerLessThanBooleanComparison0 = (dirtyFlags & 0x1L) != 0;
        if (DataModelJavaLangIntegerLessThanBooleanComparison0) {
            TextBindings.setTextViewText(this.textView38, "app_w_0419");
            TextBindings.setTextViewText(this.textView39, "app_etoile9_002");
            // textView7 goes through setTextFromStringId, while the other three use
            // setTextViewText.
            TextBindings.setTextFromStringId(this.textView7, "app_etoile9_003");
            TextBindings.setTextViewText(this.day, "app_etoile9_001");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; the binding has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so this never asks for a rebind.
        return false;
    }
}
