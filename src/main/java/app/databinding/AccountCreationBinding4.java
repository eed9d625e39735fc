/*
 * Binds an inflated view tree to typed view fields and fills fourteen of its labels and hints with
 * fixed key strings. The two-argument constructor has mapBindings collect views into a 50-slot
 * array. The three-argument one casts the slots into TextInputFormBinding3's parameters, keeps
 * slots 13 and 14, clears layout tags and calls invalidateAll, which sets dirtyFlags to 1 and
 * requests a rebind. executeBindings then takes and clears the flags under the object's lock and,
 * when bit 1 is set, passes each view and its key to TextBindings. setVariable and onFieldChange
 * accept nothing, so invalidateAll is the only call here that marks bindings pending again.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class AccountCreationBinding4 extends TextInputFormBinding3 {

    /**
     * No included layouts, so mapBindings gets null and fills slots only from tags and from
     * sViewsWithIds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Starts at -1, with every bit set, until the constructor's invalidateAll sets it to 1; either
     * value makes hasPendingBindings true. Bit 1 is the only bit executeBindings tests.
     */
    public long dirtyFlags = -1L;
    /**
     * Maps a view id to its slot in the bindings array; filled once when the class loads, then
     * read by mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 15 to 49 go to views found by id, and each number must match the index the
        // three-argument constructor reads. For example, back_arrow lands in slot 15, which is
        // cast to ImageView and passed as the parent's second view argument.
        sViewsWithIds.put(ViewIds.back_arrow, 15);
        sViewsWithIds.put(ViewIds.top_container, 16);
        sViewsWithIds.put(ViewIds.progress_container, 17);
        sViewsWithIds.put(ViewIds.progress, 18);
        sViewsWithIds.put(ViewIds.step_number_textView, 19);
        sViewsWithIds.put(ViewIds.account_creation_txt, 20);
        sViewsWithIds.put(ViewIds.my_line_textView, 21);
        sViewsWithIds.put(ViewIds.guideline_top, 22);
        sViewsWithIds.put(ViewIds.bottom_guideLine, 23);
        sViewsWithIds.put(ViewIds.icc_number_info, 24);
        sViewsWithIds.put(ViewIds.sim_number_info, 25);
        sViewsWithIds.put(ViewIds.background_shadow_one, 26);
        sViewsWithIds.put(ViewIds.icc_input_container, 27);
        sViewsWithIds.put(ViewIds.iccEditText, 28);
        sViewsWithIds.put(ViewIds.scan_icc_ic, 29);
        sViewsWithIds.put(ViewIds.error_ic, 30);
        sViewsWithIds.put(ViewIds.message_error_text_view, 31);
        sViewsWithIds.put(ViewIds.background_shadow_two, 32);
        sViewsWithIds.put(ViewIds.sim_number_input_container, 33);
        sViewsWithIds.put(ViewIds.sim_numberEditText, 34);
        sViewsWithIds.put(ViewIds.sim_number_error_ic, 35);
        sViewsWithIds.put(ViewIds.scan_number_ic, 36);
        sViewsWithIds.put(ViewIds.sim_number_message_error_text_view, 37);
        sViewsWithIds.put(ViewIds.first_showcase, 38);
        sViewsWithIds.put(ViewIds.shape_top, 39);
        sViewsWithIds.put(ViewIds.first_showcase_container, 40);
        sViewsWithIds.put(ViewIds.separator, 41);
        sViewsWithIds.put(ViewIds.next_one, 42);
        sViewsWithIds.put(ViewIds.second_showcase, 43);
        sViewsWithIds.put(ViewIds.shape_top_two, 44);
        sViewsWithIds.put(ViewIds.second_showcase_container, 45);
        sViewsWithIds.put(ViewIds.separator_two, 46);
        sViewsWithIds.put(ViewIds.next_two, 47);
        sViewsWithIds.put(ViewIds.prec_two, 48);
        sViewsWithIds.put(ViewIds.progress_load, 49);
    }

    /**
     * Final and assigned only in the three-argument constructor after super returns, so it is
     * still null while the parent constructor runs.
     */
    @NonNull
    public final TextView firstStepText;
    @NonNull
    public final TextView secondStepText;

    public AccountCreationBinding4(DataBindingComponent bindingComponent, @NonNull View root) {
        // Length 50: the id map fills 15 to 49, 0 is the root stepContainer and 1 to 14 are tagged
        // views. 13 and 14 are held here, the rest go to the parent, and all fifteen get their tag
        // cleared in the constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under one lock keeps an invalidateAll that lands mid-run from being
        // lost: it sets the field to 1 again and requests another rebind, while this run works on
        // its local copy.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        //  --- Set text for label -----
        if ((dirtyFlags & 1) != 0) {
            // Example: after invalidateAll the copy is 1, 1 & 1 is 1, and all fourteen texts are
            // set. On a second call with no new invalidation the copy is 0 and no view is touched.
            TextBindings.setTextViewText(this.signupText, "app_id_148");
            TextBindings.setTextViewText(this.emailLabel, "app_id_143");
            TextBindings.setTextViewText(this.passwordLabel, "app_id_142");
            TextBindings.setTextInputHint(this.emailInputLayout, "app_id_145");
            TextBindings.setTextViewText(this.firstStepText, "app_ast_013");
            TextBindings.setTextViewText(this.secondStepText, "app_ast_014");
            TextBindings.setTextInputHint(this.confirmInputLayout, "app_id_147");
            TextBindings.setTextViewText(this.nameLabel, "app_ast_010");
            TextBindings.setTextViewText(this.forgotText, "app_id_146");
            TextBindings.setTextViewText(this.termsText, "app_id_144");
            TextBindings.setTextViewText(this.labelText, "app_ast_009");
            TextBindings.setTextViewText(this.counterText, "app_ast_012");
            TextBindings.setTextViewText(this.noticeText, "app_ast_008");
            TextBindings.setTextViewText(this.linkText, "app_ast_011");

        }
    }


    /**
     * Reads the flags under the same lock the writers use; no child bindings are consulted, so
     * only this class's bits count.
     */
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
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs after the lock is released and asks the framework to run executeBindings, rather
        // than running it inline.
        requestRebind();
    }

    /**
     * The casts follow the parent constructor's parameter order, not slot order. A slot cast to
     * the wrong type throws ClassCastException when the binding is built.
     */
    public AccountCreationBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[20]
                , (ImageView) bindings[15]
                , (View) bindings[26]
                , (View) bindings[32]
                , (Guideline) bindings[23]
                , (TextView) bindings[1]
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[3]
                , (TextView) bindings[2]
                , (ImageView) bindings[30]
                , (ConstraintLayout) bindings[38]
                , (ConstraintLayout) bindings[40]
                , (Guideline) bindings[22]
                , (TextInputEditText) bindings[28]
                , (ConstraintLayout) bindings[27]
                , (TextInputLayout) bindings[6]
                , (ImageView) bindings[24]
                , (TextView) bindings[31]
                , (TextView) bindings[21]
                , (LinearLayout) bindings[42]
                , (LinearLayout) bindings[47]
                , (LinearLayout) bindings[48]
                , (ProgressBar) bindings[18]
                , (ConstraintLayout) bindings[17]
                , (ProgressBar) bindings[49]
                , (ImageView) bindings[29]
                , (ImageView) bindings[36]
                , (ConstraintLayout) bindings[43]
                , (ConstraintLayout) bindings[45]
                , (View) bindings[41]
                , (View) bindings[46]
                , (ImageView) bindings[39]
                , (ImageView) bindings[44]
                , (TextInputEditText) bindings[34]
                , (ImageView) bindings[35]
                , (ImageView) bindings[25]
                , (ConstraintLayout) bindings[33]
                , (TextInputLayout) bindings[7]
                , (TextView) bindings[37]
                , (TextView) bindings[19]
                , (TextView) bindings[10]
                , (TextView) bindings[5]
                , (TextView) bindings[4]
                , (ConstraintLayout) bindings[16]
                , (TextView) bindings[9]
                , (TextView) bindings[12]
                , (TextView) bindings[8]
                , (TextView) bindings[11]
        );
        // Removes the binding tag that let mapBindings place this view in its slot.
        this.signupText.setTag(null);
        // stepContainer is bindings[0], the root, passed to the parent; its tag is cleared like the
        // other tagged views.
        this.stepContainer.setTag(null);
        this.emailLabel.setTag(null);
        this.passwordLabel.setTag(null);
        this.emailInputLayout.setTag(null);
        // Read after super because the field is declared in this class, not in the parent.
        this.firstStepText = (TextView) bindings[13];
        this.firstStepText.setTag(null);
        this.secondStepText = (TextView) bindings[14];
        this.secondStepText.setTag(null);
        this.confirmInputLayout.setTag(null);
        this.nameLabel.setTag(null);
        this.forgotText.setTag(null);
        this.termsText.setTag(null);
        this.labelText.setTag(null);
        this.counterText.setTag(null);
        this.noticeText.setTag(null);
        this.linkText.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Placed after every field is set, so the rebind it requests finds all fourteen target
        // views assigned.
        invalidateAll();
    }

    /**
     * Accepts no variable; false tells the caller the id was not handled.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Always false, so no field change ever marks bindings dirty here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
