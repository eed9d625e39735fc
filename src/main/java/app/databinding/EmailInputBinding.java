/*
 * Binds an email entry screen whose only dynamic content is localized text: a title, a subtitle, a
 * hint on the edit field, a hint on the input layout and the confirm button label. It has no
 * variables, so its single dirty bit is set only by invalidateAll. Each executeBindings pass
 * therefore applies all five texts at once or does nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class EmailInputBinding extends FragmentFourthPanierBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 6 to 11 are looked up by view id. Slot 0 is the root and slots 1 to 5 come from
     * binding tags; the constructor clears the tags on those tagged views.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.back_arrow, 6);
        sViewsWithIds.put(ViewIds.image_third, 7);
        sViewsWithIds.put(ViewIds.email_input_container, 8);
        sViewsWithIds.put(ViewIds.error_ic, 9);
        sViewsWithIds.put(ViewIds.message_error_text_view, 10);
        sViewsWithIds.put(ViewIds.progress, 11);
    }
    // 0x1: localized texts and hints
    public long mDirtyFlags = -1L;
    // views
    public final ConstraintLayout rootLayout;

    public EmailInputBinding(DataBindingComponent bindingComponent, View root) {
        // The 12 is the slot count, one more than the highest id slot, 11.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public EmailInputBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the superclass parameter order. For example, swapping slots 4
        // and 3 would cast the input layout to TextInputEditText and throw.
        super(bindingComponent, root, 0
            ,(ImageButton) bindings[6]
            ,(TextView) bindings[5]
            ,(TextView) bindings[2]
            ,(TextInputEditText) bindings[4]
            ,(ConstraintLayout) bindings[8]
            ,(TextInputLayout) bindings[3]
            ,(ImageView) bindings[9]
            ,(ImageView) bindings[7]
            ,(TextView) bindings[10]
            ,(ProgressBar) bindings[11]
            ,(TextView) bindings[1]
            );
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.emailEditText.setTag(null);
        this.emailInputLayout.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.confirmButton.setTag(null);
        setRootTag(root);
        // Marking the texts dirty here makes the first scheduled pass fill them in.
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
            // Taking and clearing the flag under the lock lets a later invalidateAll set it again
            // for the next pass.
            mDirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_w_0318");
            TextBindings.setTextViewText(this.subtitleText, "app_w_0406");
            // The edit field and the input layout each get their own hint, from two different
            // keys.
            TextBindings.setTextInputEditHint(this.emailEditText, "app_w_683");
            TextBindings.setTextInputHint(this.emailInputLayout, "app_sub_051");
            TextBindings.setTextViewText(this.confirmButton, "app_w_0405");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this never reports a change.
        return false;
    }
}
