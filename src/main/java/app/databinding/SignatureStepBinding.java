/*
 * Binds a signature step screen. Fifteen views found by id and three tagged text views fill a
 * nineteen-slot array, and all nineteen slots, root included, are passed to the parent binding. It
 * holds no variables. On the first rebind after construction or invalidateAll it writes three
 * fixed string keys into messageText, labelText and hintText via TextBindings. The dirty bit then
 * stays clear until invalidateAll runs again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.gcacace.signaturepad.views.SignaturePad;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class SignatureStepBinding extends SignaturePadBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Ids occupy slots 4 to 18, leaving slots 1 to 3 for tagged views.
        sViewsWithIds.put(ViewIds.back_arrow, 4);
        sViewsWithIds.put(ViewIds.stepper, 5);
        sViewsWithIds.put(ViewIds.progress, 6);
        sViewsWithIds.put(ViewIds.step_number_textView, 7);
        sViewsWithIds.put(ViewIds.account_creation_txt, 8);
        sViewsWithIds.put(ViewIds.my_line_textView, 9);
        sViewsWithIds.put(ViewIds.v1, 10);
        sViewsWithIds.put(ViewIds.header, 11);
        sViewsWithIds.put(ViewIds.container, 12);
        sViewsWithIds.put(ViewIds.constraintLayout19, 13);
        sViewsWithIds.put(ViewIds.signaturePad, 14);
        sViewsWithIds.put(ViewIds.effaceurPad, 15);
        sViewsWithIds.put(ViewIds.progressLoader, 16);
        sViewsWithIds.put(ViewIds.guideline_top, 17);
        sViewsWithIds.put(ViewIds.bottom_guideLine, 18);
    }

    public SignatureStepBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: the root, three tagged views and fifteen ids. Adding an id means raising
        // this count and adding a matching super argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    public SignatureStepBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order. The tagged slots 3, 1 and 2 appear
        // fourth, eighth and ninth, and the root at slot 0 is passed fifteenth.
        super(bindingComponent, root, 0
            , (TextView) bindings[8]
            , (ImageButton) bindings[4]
            , (Guideline) bindings[17]
            , (TextView) bindings[3]
            , (ConstraintLayout) bindings[13]
            , (ConstraintLayout) bindings[12]
            , (ImageView) bindings[15]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (Guideline) bindings[18]
            , (Group) bindings[11]
            , (TextView) bindings[9]
            , (ProgressBar) bindings[6]
            , (ProgressBar) bindings[16]
            , (ConstraintLayout) bindings[0]
            , (SignaturePad) bindings[14]
            , (TextView) bindings[7]
            , (ConstraintLayout) bindings[5]
            , (View) bindings[10]
            );
        // The three text fields are set by the super call, so their tags are cleared after it.
        this.messageText.setTag(null);
        this.labelText.setTag(null);
        this.hintText.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);

        // The root's tag was cleared just above, directly from slot 0, because no local root field
        // is kept. setRootTag then records this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The snapshot and reset happen together under the lock, so no invalidation is dropped
            // between them.
            mDirtyFlags = 0;
        }
        // The flags are 1 after the constructor, so the three keys are written on the first pass.
        // The flags are 0 afterwards, so later passes skip the writes.
        if((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.messageText, "app_id_069");
            TextBindings.setTextViewText(this.labelText, "app_id_067");
            TextBindings.setTextViewText(this.hintText, "app_id_068");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id because no variables exist.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
