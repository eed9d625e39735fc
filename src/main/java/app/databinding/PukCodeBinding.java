/*
 * Binds a PUK code entry screen: views are collected into a 14-slot array and cast for
 * InputBinding. The root, a code text and three buttons are kept here. The tagged views have their
 * tags cleared, the root is tagged and a first bind is requested. When its single dirty bit is
 * set, executeBindings writes hint and text keys to six views. The four views in slots 10 to 13
 * receive no text and keep their tags.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PukCodeBinding extends InputBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.back_arrow, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.code_puk_input_container, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.icon, 8);
        // The last four entries come from R.id rather than ViewIds. Their slots, 10 to 13, lie
        // above all the tag-located slots 0 to 6.
        sViewsWithIds.put(com.eltara.ma.app.R.id.code_text, 10);
        sViewsWithIds.put(com.eltara.ma.app.R.id.refresh_button, 11);
        sViewsWithIds.put(com.eltara.ma.app.R.id.reload_button, 12);
        sViewsWithIds.put(com.eltara.ma.app.R.id.copy_button, 13);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * These four views are only exposed to callers; executeBindings never writes to them.
     */
    public final android.widget.TextView codeText;
    public final android.view.View refreshButton;
    public final android.view.View reloadButton;
    public final android.view.View copyButton;
    public long mPendingFlags = -1L;

    public PukCodeBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the bindings array size: highest slot (13) plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public PukCodeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Nine slots go to the superclass. Slots 1 to 6 are the tagged views cleared and bound
        // below; 7, 8 and 9 come from the id map.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[1]
        );
        // Tags are cleared only for the tag-located views and the root layout. The id-located
        // views are left untouched.
        this.inputField.setTag(null);
        this.inputWrapper.setTag(null);
        this.errorText.setTag(null);
        this.counterText.setTag(null);
        this.labelText.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintText.setTag(null);
        // These lookups need no cast check against the layout beyond their declared types.
        // TextView and View accept any matching widget at those slots.
        this.codeText = (android.widget.TextView) bindings[10];
        this.refreshButton = (android.view.View) bindings[11];
        this.reloadButton = (android.view.View) bindings[12];
        this.copyButton = (android.view.View) bindings[13];
        // Root tagging comes after all fields are set, and invalidateAll comes last.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mPendingFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mPendingFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mPendingFlags;
            // Clearing here pairs with invalidateAll setting 1, so hasPendingBindings is false
            // until the next invalidation.
            mPendingFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            // The edit field and its wrapper get the same key: one through setTextInputEditHint,
            // the other through setTextInputHint.
            com.eltara.ma.app.common.design.TextBindings.setTextInputEditHint(this.inputField,"app_w_615");
            com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.inputWrapper,"app_w_615");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.errorText,"app_w_617");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.counterText,"app_w_616");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.labelText,"app_w_614");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.hintText,"app_w_613");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so false is returned for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With nothing observed, no field change can request a rebind.
        return false;
    }
}
