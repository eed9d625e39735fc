/*
 * Binds a login layout's views into typed fields and sets their texts and hints from fixed string
 * keys through TextBindings. The short constructor gathers 33 views with mapBindings. The long one
 * passes most slots to the superclass, keeps the root and two error TextViews, clears the views'
 * tags and calls invalidateAll. That sets the single dirty bit and requests a rebind. The later
 * executeBindings takes and clears the bit, then applies all ten texts and hints at once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class LoginBinding extends AddressFormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 11 to 32 come from view ids. Slots 0 to 10 are not listed, so mapBindings fills
        // them from binding tags on those views, which is why 33 slots are requested below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.spinner_lang, 11);
        sViewsWithIds.put(ViewIds.lang_tv, 12);
        sViewsWithIds.put(ViewIds.login_cl, 13);
        sViewsWithIds.put(ViewIds.img, 14);
        sViewsWithIds.put(ViewIds.constraintLayout, 15);
        sViewsWithIds.put(ViewIds.phone_container, 16);
        sViewsWithIds.put(ViewIds.phone_error_ic, 17);
        sViewsWithIds.put(ViewIds.password_container, 18);
        sViewsWithIds.put(ViewIds.password_error_ic, 19);
        sViewsWithIds.put(ViewIds.message_error_text_view, 20);
        sViewsWithIds.put(ViewIds.stay_connectedCL, 21);
        sViewsWithIds.put(ViewIds.forget_password_tv, 22);
        sViewsWithIds.put(ViewIds.touch_contanier, 23);
        sViewsWithIds.put(ViewIds.separator_rl, 24);
        sViewsWithIds.put(ViewIds.imageView2, 25);
        sViewsWithIds.put(ViewIds.progres, 26);
        sViewsWithIds.put(ViewIds.shop_layout, 27);
        sViewsWithIds.put(ViewIds.shop_list, 28);
        sViewsWithIds.put(ViewIds.barrier1, 29);
        sViewsWithIds.put(ViewIds.shortcuts_layout, 30);
        sViewsWithIds.put(ViewIds.shortcuts_list, 31);
        sViewsWithIds.put(ViewIds.barrier2, 32);
    }

    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.TextView phoneErrorText;
    public final android.widget.TextView passwordErrorText;

    public LoginBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }

    public LoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each argument is cast to the type the superclass constructor expects in that position.
        // Changing a view's type in the layout throws ClassCastException, and reordering these
        // lines hands views to the wrong fields.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.Barrier) bindings[29]
                , (androidx.constraintlayout.widget.Barrier) bindings[32]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[22]
                , (android.widget.ImageView) bindings[25]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.TextView) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[20]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (android.widget.ImageView) bindings[19]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (com.google.android.material.textfield.TextInputEditText) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
                , (android.widget.ImageView) bindings[17]
                , (com.google.android.material.textfield.TextInputLayout) bindings[1]
                , (android.widget.ProgressBar) bindings[26]
                , (android.widget.RelativeLayout) bindings[24]
                , (android.widget.LinearLayout) bindings[27]
                , (androidx.recyclerview.widget.RecyclerView) bindings[28]
                , (android.widget.LinearLayout) bindings[30]
                , (androidx.recyclerview.widget.RecyclerView) bindings[31]
                , (android.widget.TextView) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
                , (androidx.appcompat.widget.AppCompatCheckBox) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
                , (android.widget.TextView) bindings[8]
        );

        // view tags;
        this.titleText.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tag removes the binding marker mapBindings used to find the view, leaving
        // the tag free for other use; each tag-found view here gets the same treatment.
        this.rootLayout.setTag(null);
        // phoneErrorText (slot 10) and passwordErrorText (slot 9) are fields of this class, not
        // the superclass, so they can only be assigned after super returns.
        this.phoneErrorText = (android.widget.TextView) bindings[10];
        this.phoneErrorText.setTag(null);
        this.passwordErrorText = (android.widget.TextView) bindings[9];
        this.passwordErrorText.setTag(null);
        this.addressInput.setTag(null);
        this.streetInputLayout.setTag(null);
        this.streetInput.setTag(null);
        this.cityInputLayout.setTag(null);
        this.errorText.setTag(null);
        this.agreeCheckBox.setTag(null);
        this.submitText.setTag(null);
        this.setRootTag(root);
        // Java runs the mDirtyFlags initializer as soon as super(...) returns, so this call
        // replaces the all-ones start value with 1.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning exactly 1 keeps the single flag this layout defines. requestRebind is
            // called outside the lock, so scheduling never holds it.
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
            // The flags are copied and cleared in one locked step. An invalidateAll that arrives
            // after this sets the bit again and brings another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // With dirtyFlags 1, the mask gives 1 and all ten setters run. On a second call with
        // nothing pending, it gives 0 and the views are left untouched.
        if ((dirtyFlags & 0x1L) != 0) {
            TextBindings.setTextViewText(titleText, "app_w_0010");
            TextBindings.setTextViewText(phoneErrorText, "app_login_002");
            TextBindings.setTextViewText(passwordErrorText, "app_login_001");
            TextBindings.setTextInputEditHint(addressInput, "app_w_0046");
            TextBindings.setTextInputHint(streetInputLayout, "app_w_0005");
            TextBindings.setTextInputEditHint(streetInput, "app_w_0134");
            TextBindings.setTextInputHint(cityInputLayout, "app_w_003");
            TextBindings.setTextViewText(errorText, "app_w_0007");
            TextBindings.setCheckBoxText(agreeCheckBox, "app_w_0076");
            TextBindings.setTextViewText(submitText, "app_w_0009");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is tracked, so a change notification never triggers a rebind.
        return false;
    }
}
