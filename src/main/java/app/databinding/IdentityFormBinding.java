/*
 * Connects an inflated identity-form view tree to typed fields and fills six of its texts with
 * fixed key strings. The constructor has mapBindings gather the views into a 39-slot array, using
 * sViewsWithIds for views found by id. It casts each slot to its widget type, either for the
 * superclass or for its own two fields, then tags the root and asks for a first bind. One dirty
 * bit in mPendingFlags, guarded by the object's lock, ties invalidateAll, hasPendingBindings and
 * executeBindings together. No variables or observable fields take part.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class IdentityFormBinding extends FormBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a view id to its slot in the bindings array. For example, ViewIds.adresse goes to slot
     * 30, which the constructor casts to CustomEditText and passes first to the superclass. Slots
     * 0 to 6 are absent because mapBindings finds those views by their layout tags instead.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.adresse, 30);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.check_box_one, 12);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.check_box_two, 14);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.cin, 29);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.cities_error, 35);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.cities_error_text, 36);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.cities_hint, 32);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.cities_layout, 31);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.cities_text, 33);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.citis_focus, 34);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.civility_checkbox_one_container, 13);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.civility_checkbox_two_container, 11);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.civility_container, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.codep, 37);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.divider, 15);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.down_btn, 26);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.focus_identity, 27);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.focus_identity_error, 28);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.formulaire, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.header, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.hintPieceIdentity, 24);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.identity_layout, 22);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.identity_piece_layout, 23);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.mail, 21);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.name, 16);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.naissance, 18);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.nation, 19);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.phone, 20);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.prenom, 17);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 38);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.scroll, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.textchoix, 25);
    }
    /**
     * Both fields are held here rather than in the superclass: subtitleText is slot 1 and
     * captionText is slot 2.
     */
    public final TextView subtitleText;
    public final TextView captionText;
    /**
     * Bit 0x1 is the only bit executeBindings reads. Any nonzero value makes hasPendingBindings
     * report pending work.
     */
    public long mPendingFlags = -1L;

    public IdentityFormBinding(DataBindingComponent bindingComponent, View root) {
        // 39 is the array size: the highest slot, 38 for progress, plus one. Every index used in
        // the constructor must stay below it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    public IdentityFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order must follow the superclass constructor's parameters. Each cast must
        // match the widget the layout puts at that slot, or construction fails with
        // ClassCastException.
        super(bindingComponent, root, 0
            , (com.eltara.ma.app.ui.boutique.utils.CustomEditText) bindings[30]
            , (android.widget.CheckBox) bindings[12]
            , (android.widget.CheckBox) bindings[14]
            , (com.eltara.ma.app.ui.boutique.utils.CustomEditText) bindings[29]
            , (android.view.View) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[32]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[31]
            , (com.google.android.material.textfield.MaterialAutoCompleteTextView) bindings[33]
            , (android.view.View) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (com.eltara.ma.app.ui.boutique.utils.CustomEditText) bindings[37]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.view.View) bindings[15]
            , (android.widget.ImageView) bindings[26]
            , (android.view.View) bindings[27]
            , (android.view.View) bindings[28]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[24]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (com.eltara.ma.app.ui.boutique.utils.CustomEditText) bindings[21]
            , (com.eltara.ma.app.ui.boutique.utils.CustomViewWithDatePiker) bindings[18]
            , (com.eltara.ma.app.ui.boutique.utils.CustomEditText) bindings[16]
            , (com.eltara.ma.app.ui.boutique.utils.CustomEditText) bindings[19]
            , (com.eltara.ma.app.ui.boutique.utils.CustomEditText) bindings[20]
            , (com.eltara.ma.app.ui.boutique.utils.CustomEditText) bindings[17]
            , (android.widget.ProgressBar) bindings[38]
            , (android.widget.ScrollView) bindings[7]
            , (android.widget.TextView) bindings[25]
        );
        // These views were located by their tags, so the tags are cleared once each view is held
        // in a field.
        this.errorText.setTag(null);
        this.postalLabel.setTag(null);
        this.submitButton.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText = (android.widget.TextView) bindings[1];
        this.subtitleText.setTag(null);
        this.captionText = (android.widget.TextView) bindings[2];
        this.captionText.setTag(null);
        // Stores this binding on the root so it can be looked up from the view. This happens
        // before invalidateAll, so the first bind sees a fully wired instance.
        setRootTag(root);
        // Marks the texts dirty so they are written on the first bind.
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
            // Taking the snapshot and clearing the flag in one locked step means no invalidation
            // is lost. A concurrent invalidateAll that lands before the snapshot is covered by
            // this pass; one that lands after the clear leaves the flag at 1 for the next pass.
            dirtyFlags = mPendingFlags;
            mPendingFlags = 0;
        }
        // After invalidateAll, dirtyFlags is 1, and 1 & 0x1 = 1, so all six texts are written. A
        // later pass with nothing invalidated sees 0 and writes nothing.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each call hands a view and a fixed key to TextBindings, so every rebind passes the
            // same keys again.
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.errorText,"app_sub_049");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText,"app_sub_050");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.postalLabel,"app_sub_048");
            com.eltara.ma.app.common.design.TextBindings.setMaterialButtonText(this.submitButton,"app_sub_183");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.subtitleText,"app_sub_027");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.captionText,"app_sub_047");
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // There are no binding variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change ever requests a rebind.
        return false;
    }
}
