/*
 * Binds a form layout with no variables, setting three texts and two hints from string keys
 * through TextBindings. The constructor maps the tree into nine slots, keeps the root in
 * mboundView0, clears layout tags and schedules a first bind; one dirty bit under
 * synchronized(this) then drives invalidateAll, hasPendingBindings and executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class InputFormBinding6 extends NewLineSavFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 6 to 8 come from ids; slots 0 to 5 are the root and the views found through their
     * layout tags, and all five tagged non-root views receive a text or hint in executeBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.header, 6);
        sViewsWithIds.put(ViewIds.frame_icon, 7);
        sViewsWithIds.put(ViewIds.progress, 8);
    }
    /**
     * Slot 0 is not a superclass argument, so the root is held and untagged here.
     */
    public final android.widget.RelativeLayout mboundView0;
    public long mDirtyFlags = -1L;
    public InputFormBinding6(DataBindingComponent bindingComponent, View root) {
        // 9 is one more than the highest slot, 8 for progress.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public InputFormBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.FrameLayout) bindings[7]
                , (com.eltara.ma.app.common.design.customViews.EltaRaHeader) bindings[6]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (android.widget.ProgressBar) bindings[8]
                , (android.widget.TextView) bindings[1]
                );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.inputField.setTag(null);
        this.inputLayout.setTag(null);
        this.textView.setTag(null);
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
            // Clearing inside the lock lets an invalidateAll during the update set the bit again
            // and trigger another pass.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {

                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_sav_027");
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.subtitleText, "app_sav_046");
                // The edit text and its surrounding layout each get a hint, through separate
                // helpers for the two view types.
                com.eltara.ma.app.common.design.TextBindings.setTextInputEditHint(this.inputField, "app_w_0143");
                com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.inputLayout, "app_sav_047");
                com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.textView, "app_sav_045");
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
