/*
 * Binds a fixed form layout rooted in a ScrollView. The view tree is scanned once into a 32-slot
 * array, each slot is cast and handed to the ContentBinding superclass, and every expression-bound
 * view then gets a constant text key or hint key through TextBindings. Only invalidateAll sets a
 * dirty bit, apart from the initial value, and the constructor calls it last. The dirtyFlags word,
 * guarded by the instance lock, is the only state that invalidateAll, hasPendingBindings and
 * executeBindings share.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CivilityFormBinding extends ContentBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps view ids to their slot in the bindings array. Slots 13 to 31 come from here. Slots 1 to
     * 12 are views tagged for expressions, and slot 0 is the root; mapBindings finds those through
     * their tags.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.back_arrow, 13);
        viewsWithIds.put(ViewIds.top_container, 14);
        viewsWithIds.put(ViewIds.progress, 15);
        viewsWithIds.put(ViewIds.step_number_textView, 16);
        viewsWithIds.put(ViewIds.view6, 17);
        viewsWithIds.put(ViewIds.civility_container, 18);
        viewsWithIds.put(ViewIds.civility_checkbox_one_container, 19);
        viewsWithIds.put(ViewIds.check_box_one, 20);
        viewsWithIds.put(ViewIds.civility_checkbox_two_container, 21);
        viewsWithIds.put(ViewIds.check_box_two, 22);
        viewsWithIds.put(ViewIds.last_name_input_container, 23);
        viewsWithIds.put(ViewIds.first_name_input_container, 24);
        viewsWithIds.put(ViewIds.message_error_text_view, 25);
        viewsWithIds.put(ViewIds.condition_container, 26);
        viewsWithIds.put(ViewIds.condition_check_box, 27);
        viewsWithIds.put(ViewIds.condition_text_view, 28);
        viewsWithIds.put(ViewIds.guideline_top, 29);
        viewsWithIds.put(ViewIds.bottom_guideLine, 30);
        viewsWithIds.put(ViewIds.progres, 31);
    }
    public final ScrollView rootView;

    /**
     * Starts at -1, which counts as pending; the constructor's call to invalidateAll replaces it
     * with 0x1.
     */
    public long dirtyFlags = -1L;

    public CivilityFormBinding(DataBindingComponent bindingComponent, View root) {
        // 32 is the bindings array length and must exceed the largest slot in viewsWithIds (31),
        // so adding a view means raising it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, includedLayouts, viewsWithIds));
    }
    public CivilityFormBinding(DataBindingComponent bindingComponent, View _root, Object[] _bindings) {
        // The 0 is the local observable field count. The casts follow the superclass constructor's
        // parameter order, not the slot numbers, so retyping or reordering one throws
        // ClassCastException or fills the wrong field.
        super(bindingComponent, _root, 0
            , (TextView) _bindings[1]
            , (ImageView) _bindings[13]
            , (Guideline) _bindings[30]
            , (CheckBox) _bindings[20]
            , (CheckBox) _bindings[22]
            , (ConstraintLayout) _bindings[19]
            , (ConstraintLayout) _bindings[21]
            , (ConstraintLayout) _bindings[18]
            , (TextView) _bindings[6]
            , (TextView) _bindings[7]
            , (TextView) _bindings[5]
            , (CheckBox) _bindings[27]
            , (ConstraintLayout) _bindings[26]
            , (TextView) _bindings[28]
            , (TextView) _bindings[4]
            , (TextView) _bindings[3]
            , (TextInputEditText) _bindings[11]
            , (ConstraintLayout) _bindings[24]
            , (Guideline) _bindings[29]
            , (ConstraintLayout) _bindings[23]
            , (TextView) _bindings[25]
            , (TextView) _bindings[2]
            , (TextInputEditText) _bindings[9]
            , (TextInputLayout) _bindings[8]
            , (TextView) _bindings[12]
            , (TextInputLayout) _bindings[10]
            , (ProgressBar) _bindings[31]
            , (ProgressBar) _bindings[15]
            , (TextView) _bindings[16]
            , (ConstraintLayout) _bindings[14]
            , (View) _bindings[17]
            );
        // Clears the binding tags that mapBindings used to find the tagged views. Only views
        // written in executeBindings, plus the root, carry such tags.
        this.titleText.setTag(null);
        this.actionText.setTag(null);
        this.conditionsUtilisation.setTag(null);
        this.secondaryText.setTag(null);
        this.captionText.setTag(null);
        this.descriptionText.setTag(null);
        this.inputField.setTag(null);
        // Slot 0 always holds the layout's outermost view; it is kept here rather than passed to
        // the superclass.
        this.rootView = (ScrollView) _bindings[0];
        this.rootView.setTag(null);
        this.errorText.setTag(null);
        this.secondInputField.setTag(null);
        this.thirdInputLayout.setTag(null);
        this.statusText.setTag(null);
        this.secondInputLayout.setTag(null);
        // Stores this binding on the root so a later lookup on the same view returns it instead of
        // binding again.
        setRootTag(_root);

        // Called last because it touches fields that exist only after the assignments above. It
        // sets bit 0x1 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag this class uses.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock. An invalidateAll that arrives while
            // views are being updated sets the field again and causes another pass instead of
            // being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // This block runs after construction and after each invalidateAll. Every view gets a
        // constant key, so repeated passes write the same values.
        if ((dirtyFlags & 0x1L) != 0) {

            TextBindings.setTextViewText(this.titleText, "app_w_0012");
            TextBindings.setTextViewText(this.actionText, "app_w_0035");
            TextBindings.setTextViewText(this.conditionsUtilisation, "app_w_0036");
            TextBindings.setTextViewText(this.secondaryText, "app_w_0034");
            TextBindings.setTextViewText(this.captionText, "app_w_0033");
            TextBindings.setTextViewText(this.descriptionText, "app_w_0023");
            // setTextInputEditHint targets the edit fields and setTextInputHint the
            // TextInputLayouts. Each view gets its own key, so changing one field's hint means
            // checking both the edit line and the layout line.
            TextBindings.setTextInputEditHint(this.inputField, "app_w_0038");
            TextBindings.setTextViewText(this.errorText, "app_w_0030");
            TextBindings.setTextInputEditHint(this.secondInputField, "app_w_0037");
            TextBindings.setTextInputHint(this.thirdInputLayout, "app_w_0037");
            TextBindings.setTextViewText(this.statusText, "app_w_0041");
            TextBindings.setTextInputHint(this.secondInputLayout, "app_w_0038");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change is ever handled.
        return false;
    }
}
