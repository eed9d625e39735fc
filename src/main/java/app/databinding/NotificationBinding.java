/*
 * Fills the label, hint and error texts of an input form whose views are declared in
 * InputFieldBinding, and adds its own rootLayout. The constructor maps nine slots, passes eight
 * views up, reads the root from slot 0 and calls invalidateAll, which marks bit 0x1 dirty.
 * executeBindings then writes five fixed keys: three as view text, and two as hints, one on the
 * TextInputEditText and one on the TextInputLayout. With no variables or observed fields,
 * setVariable and onFieldChange always return false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class NotificationBinding extends InputFieldBinding {

    // init section
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only slots 6 to 8 are filled by id. The six tagged views in slots 0 to 5 get their tags
     * cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(ViewIds.back_arrow, 6);
        sViewsWithIds.put(ViewIds.icon, 7);
        sViewsWithIds.put(ViewIds.message_input_container, 8);
    }

    // variables section
    public final ConstraintLayout rootLayout;

    // bindings section
    public long mDirtyFlags = -1L;
    @Override
    public void executeBindings() {long dirtyFlags;synchronized(this) {dirtyFlags = mDirtyFlags;mDirtyFlags = 0L;}
        // The edit text and its surrounding layout each receive their own hint key, app_not_013
        // and app_not_012. The other three keys go to text views. All five are written only while
        // bit 0x1 is set.
        if ((dirtyFlags & 0x1L) != 0L) {TextBindings.setTextViewText(errorText,"app_not_011");TextBindings.setTextInputEditHint(inputEdit,"app_not_013");TextBindings.setTextInputHint(inputLayout,"app_not_012");TextBindings.setTextViewText(hintText,"app_not_014");TextBindings.setTextViewText(labelText,"app_not_010");}
    }
    @Override
    public boolean hasPendingBindings() {synchronized(this) {if (mDirtyFlags != 0L) {return true;}}return false;}
    @Override
    public void invalidateAll() {synchronized(this) {mDirtyFlags = 1L;}requestRebind();}

    // constructor section
    public NotificationBinding(
            DataBindingComponent bindingComponent,
            View root) {
        // 9 is the slot count for indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public NotificationBinding(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ImageView) bindings[7]
                , (com.google.android.material.textfield.TextInputEditText) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (com.google.android.material.textfield.TextInputLayout) bindings[3]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[1]
        );
        // The setTag(null) calls from here on clear the tags of the six views in slots 0 to 5,
        // including rootLayout once it is assigned.
        this.errorText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.inputEdit.setTag(null);
        this.inputLayout.setTag(null);
        this.hintText.setTag(null);
        this.labelText.setTag(null);
        setRootTag(root);
        // Comes after the field assignments so the first pass finds rootLayout and the inputs set.
        invalidateAll();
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
