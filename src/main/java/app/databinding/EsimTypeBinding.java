/*
 * Binds a layout with an email input and no variables, built on StoreEmailInputBinding. The
 * constructor collects seven views through mapBindings, passes six to the superclass, keeps the
 * RelativeLayout root, clears the views' tags and calls invalidateAll to set dirty bit 0x1 and
 * schedule a rebind. executeBindings takes and clears the bit, then writes fixed strings as three
 * texts and two hints.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.eltara.ma.app.R;
import com.eltara.ma.app.common.design.TextBindings;

public class EsimTypeBinding extends StoreEmailInputBinding {

    @Nullable
    public static final IncludedLayouts includes;
    @Nullable
    public static final SparseIntArray views;

    @NonNull
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Stays -1 until the constructor's invalidateAll sets it to 0x1.
     */
    public long mDirtyFlags = -1L;
    static {
        includes = null;
        views = new SparseIntArray();
        // Only the progress bar at slot 6 is found by id; slots 0 to 5 depend on binding tags in
        // the layout.
        views.put(R.id.progress, 6);
    }

    public EsimTypeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, views));
    }
    public EsimTypeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar at bindings[6] is the one view whose tag is left as is below.
        super(bindingComponent, root, 0
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (ProgressBar) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        this.actionText.setTag(null);
        this.subtitleText.setTag(null);
        this.emailInput.setTag(null);
        this.emailLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.setRootTag(root);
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    // The layout has no observable fields to react to.
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing under the lock keeps an invalidateAll that arrives mid-pass for
            // the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(this.actionText, "app_acqu_esim_type_014");
            TextBindings.setTextViewText(this.subtitleText, "app_acqu_esim_type_013");
            // One hint goes to the edit text and a second to its surrounding TextInputLayout, each
            // through its own helper.
            TextBindings.setTextInputEditHint(this.emailInput, "app_w_683");
            TextBindings.setTextInputHint(this.emailLayout, "app_sub_051");
            TextBindings.setTextViewText(this.titleText, "app_acqu_esim_type_012");
        }
    }
}
