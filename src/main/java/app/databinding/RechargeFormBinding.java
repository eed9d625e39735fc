/*
 * Maps the 27 views of the recharge form, passing slots 1 to 26 to the base binding and keeping
 * the root layout here. On each full rebind it writes five texts and one input hint, each looked
 * up by key through TextBindings. Bit 0x1 is the only dirty bit and only invalidateAll sets it.
 * executeBindings takes and clears it under the lock, and setVariable rejects every id, so the
 * texts are written only after invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class RechargeFormBinding extends FormDetailBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;

    static {
        viewIds = new SparseIntArray();
        // Slots 7 to 26, twenty views, are found by id. Slots 0 to 6 come from binding tags, which
        // together fill the 27 slots passed to mapBindings.
        viewIds.put(ViewIds.back_arrow, 7);
        viewIds.put(ViewIds.visitor_image, 8);
        viewIds.put(ViewIds.number_input_container, 9);
        viewIds.put(ViewIds.serialNumber, 10);
        viewIds.put(ViewIds.error_ic, 11);
        viewIds.put(ViewIds.message_error_text_view, 12);
        viewIds.put(ViewIds.price_container, 13);
        viewIds.put(ViewIds.icon_rechage, 14);
        viewIds.put(ViewIds.price_value_container, 15);
        viewIds.put(ViewIds.price_textView, 16);
        viewIds.put(ViewIds.capcha_container, 17);
        viewIds.put(ViewIds.reload, 18);
        viewIds.put(ViewIds.captcha, 19);
        viewIds.put(ViewIds.number_input_ccontainer, 20);
        viewIds.put(ViewIds.serial_cap_layout, 21);
        viewIds.put(ViewIds.serialcap, 22);
        viewIds.put(ViewIds.error_ic_cap, 23);
        viewIds.put(ViewIds.message_error_text_view_captcha, 24);
        viewIds.put(ViewIds.progress, 25);
        viewIds.put(ViewIds.pay_button, 26);
    }

    /**
     * Slot 0, held here because the base constructor receives only slots 1 to 26.
     */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public long dirtyFlags = -1;

    public RechargeFormBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27,
                includes, viewIds));
    }

    public RechargeFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageButton) bindings[7]
                , (ConstraintLayout) bindings[17]
                , (ImageView) bindings[19]
                , (TextView) bindings[6]
                , (TextView) bindings[4]
                , (ImageView) bindings[11]
                , (ImageView) bindings[23]
                , (ImageView) bindings[14]
                , (TextView) bindings[12]
                , (TextView) bindings[24]
                , (ConstraintLayout) bindings[20]
                , (ConstraintLayout) bindings[9]
                , (ConstraintLayout) bindings[13]
                , (TextView) bindings[16]
                , (ConstraintLayout) bindings[15]
                , (ProgressBar) bindings[25]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[18]
                , (TextInputLayout) bindings[21]
                , (TextInputEditText) bindings[10]
                , (TextInputLayout) bindings[2]
                , (TextInputEditText) bindings[22]
                , (TextView) bindings[5]
                , (ImageView) bindings[8]
                , (android.widget.Button) bindings[26]
        );
        // Exactly seven views have their tags cleared, one for each of the tag-mapped slots 0 to
        // 6; the id-mapped views are left alone.
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.valueOne.setTag(null);
        this.valueTwo.setTag(null);
        this.serialNumberLayout.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning is enough because 0x1 is the only bit in use.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock keeps any request raised while the views are written
        // for the next pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {
            // All six values are set together, once per full rebind.
            TextBindings.setTextViewText(this.titleView, "app_w_0114");
            TextBindings.setTextViewText(this.subtitleView, "app_w_0418");
            TextBindings.setTextViewText(this.valueOne, "app_w_0417");
            TextBindings.setTextViewText(this.valueTwo, "app_w_0389");
            // The hint is set on the TextInputLayout itself rather than on an edit text.
            TextBindings.setTextInputHint(this.serialNumberLayout, "app_w_0416");
            TextBindings.setTextViewText(this.footerText, "app_conso_011");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable is declared, so every id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
