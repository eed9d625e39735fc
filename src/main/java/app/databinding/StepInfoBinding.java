/*
 * Binds a step screen with images, guidelines and seven text lines, filling the texts from string
 * keys. mapBindings fills 18 slots. Slots 1 to 17 go to the superclass in its parameter order, and
 * slot 0 becomes the root. invalidateAll marks the single dirty bit and requests a rebind.
 * executeBindings takes and clears that bit before applying all seven texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class StepInfoBinding extends DetailScreenBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 8 to 17 come from view ids. The seven TextViews in slots 1 to 7, the ones given
        // text later, are found by binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.back_arrow, 8);
        sViewsWithIds.put(ViewIds.progress, 9);
        sViewsWithIds.put(ViewIds.step_number_textView, 10);
        sViewsWithIds.put(ViewIds.v1, 11);
        sViewsWithIds.put(ViewIds.icon, 12);
        sViewsWithIds.put(ViewIds.recto_cl, 13);
        sViewsWithIds.put(ViewIds.icon1, 14);
        sViewsWithIds.put(ViewIds.view, 15);
        sViewsWithIds.put(ViewIds.guideline_top, 16);
        sViewsWithIds.put(ViewIds.bottom_guideLine, 17);
    }

    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public StepInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }

    public StepInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the superclass parameter types in order. The plain Views in slots 11
        // and 15 and the Guidelines in slots 16 and 17 are passed on but never given text.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageButton) bindings[8]
                , (androidx.constraintlayout.widget.Guideline) bindings[17]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.Guideline) bindings[16]
                , (android.widget.ImageView) bindings[12]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ProgressBar) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[5]
                , (android.view.View) bindings[11]
                , (android.view.View) bindings[15]
        );

        // view tags;
        this.titleText.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textThree.setTag(null);
        this.textFive.setTag(null);
        this.textSix.setTag(null);
        this.textSeven.setTag(null);
        // setRootTag registers this binding on the root. It runs before invalidateAll, so a
        // scheduled rebind finds the binding already attached.
        this.setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1 rather than OR-ing is enough, because no other flag bit is defined.
            // requestRebind stays outside the lock.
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
            // The snapshot and reset happen in one locked step. A later invalidateAll sets the bit
            // again and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // A snapshot of 1 masks to 1 and runs all seven setters. A snapshot of 0 skips them.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(titleText, "app_id_032");
            TextBindings.setTextViewText(textOne, "app_id_074");
            TextBindings.setTextViewText(textTwo, "app_id_076");
            TextBindings.setTextViewText(textThree, "app_id_033");
            TextBindings.setTextViewText(textFive, "app_id_073");
            TextBindings.setTextViewText(textSix, "app_id_077");
            TextBindings.setTextViewText(textSeven, "app_id_075");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no layout variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is watched, so this never asks for a rebind.
        return false;
    }
}
