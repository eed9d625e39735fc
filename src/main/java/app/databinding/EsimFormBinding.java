/*
 * Binds a sheet laid out in a RelativeLayout that holds a back button, a slide handle, an icon and
 * a Material email input. It sets fixed text keys on the title, description and submit button, and
 * a hint key on the email field. The constructor maps 10 slots with mapBindings, passes them to
 * the parent class, clears the tags on the tagged views and calls invalidateAll. The single dirty
 * bit 0x1 then drives one executeBindings pass that sets all five keys. No variables are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class EsimFormBinding extends EsimEmailBottomSheetBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    public static final SparseIntArray viewsWithIds;
    static {
        // Slots 6 to 9 are found by id. Slots 1 to 5 are the tagged views that receive keys, and
        // slot 0 is the root.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.backBtn, 6);
        viewsWithIds.put(ViewIds.click_container, 7);
        viewsWithIds.put(ViewIds.img_slide, 8);
        viewsWithIds.put(ViewIds.frame_icon, 9);
    }
    // views
    @NonNull
    public final RelativeLayout rootLayout;

    /**
     * All bits are set until the constructor's invalidateAll narrows them to 0x1.
     */
    public long mDirtyFlags = -1L;

    public EsimFormBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root, five tagged views and four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includes, viewsWithIds));
    }
    public EsimFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ImageButton and RelativeLayout come first because that is the parent constructor's
        // order. The slot numbers inside each argument must match the layout.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.titleText.setTag(null);
        this.emailEditText.setTag(null);
        this.emailLayout.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.descriptionText.setTag(null);
        this.submitButton.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_w_0406");
            // The same hint key goes to both the TextInputEditText and its TextInputLayout.
            // Changing only one of the two calls would give the field and its layout different
            // hints.
            com.eltara.ma.app.common.design.TextBindings.setTextInputEditHint(this.emailEditText, "app_sub_051");
            com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.emailLayout, "app_sub_051");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.descriptionText, "app_w_0405");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.submitButton, "app_esim_046");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: this binding defines no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
