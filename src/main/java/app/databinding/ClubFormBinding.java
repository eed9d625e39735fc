/*
 * Binds a form layout with a RelativeLayout root. The constructors collect the inflated views into
 * an array, pass them to TicketingFormBinding's constructor, and keep slot 0 as rootLayout.
 * executeBindings() then writes fixed string keys as hints on six input fields and their layouts,
 * and as text on three TextViews. No variables or observable fields are bound, so dirtyFlags is
 * the only state: invalidateAll() sets it, executeBindings() clears it. The hints and texts are
 * therefore reapplied once per invalidation and never change with data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public class ClubFormBinding extends TicketingFormBinding {

    /**
     * There are no included layouts, so mapBindings receives null here and maps only this layout's
     * own views.
     */
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includedLayouts = null;
    /**
     * The static block fills this map; mapBindings uses it to place the views carrying these ids
     * into slots 16 to 20 of the bindings array.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    // view id -> index in the mapped bindings array
    static {
        viewIds.put(com.eltara.ma.app.ViewIds.container, 16);
        viewIds.put(com.eltara.ma.app.ViewIds.click_container, 17);
        viewIds.put(com.eltara.ma.app.ViewIds.img_slide, 18);
        viewIds.put(com.eltara.ma.app.ViewIds.frame_icon, 19);
        // Slot 20 is the highest index used, which is why the first constructor asks mapBindings
        // for an array of 21 slots.
        viewIds.put(com.eltara.ma.app.ViewIds.progress, 20);
    }

    /**
     * Taken from slot 0 of the bindings array and assigned here, not handed to the parent
     * constructor.
     */
    public final RelativeLayout rootLayout;

    /**
     * All bits start set, and the constructor's call to invalidateAll() narrows them to 0x1.
     */
    public long dirtyFlags = -1;

    /**
     * Collects the views under root into a 21-slot array (indices 0 to 20) and delegates to the
     * array constructor, which does all the field setup.
     */
    public ClubFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 21, includedLayouts, viewIds));
    }

    /**
     * Each cast reads one slot, so the view at each index must have the cast type or a
     * ClassCastException is thrown. The argument order must follow TicketingFormBinding's
     * constructor, and 0 declares no observable fields.
     */
    public ClubFormBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextInputEditText) bindings[10],
                (TextInputLayout) bindings[9], (TextInputEditText) bindings[14],
                (TextInputLayout) bindings[13], (RelativeLayout) bindings[17],
                (RelativeLayout) bindings[16], (TextView) bindings[2],
                (TextInputEditText) bindings[12], (TextInputLayout) bindings[11],
                (TextInputEditText) bindings[4], (TextInputLayout) bindings[3],
                (FrameLayout) bindings[19], (View) bindings[18],
                (TextInputEditText) bindings[6], (TextInputLayout) bindings[5],
                (TextInputEditText) bindings[8], (TextInputLayout) bindings[7],
                (ProgressBar) bindings[20], (TextView) bindings[1],
                (TextView) bindings[15]);
        // Runs after super() so the inherited fields are already assigned; clears the tags of
        // every view that executeBindings() writes to, then the root's.
        this.cinEditText.setTag(null);
        this.cinLayout.setTag(null);
        this.cityEditText.setTag(null);
        this.cityLayout.setTag(null);
        this.labelView.setTag(null);
        this.emailEditText.setTag(null);
        this.emailLayout.setTag(null);
        this.firstNameEditText.setTag(null);
        this.firstNameLayout.setTag(null);
        this.lastNameEditText.setTag(null);
        this.lastNameLayout.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.phoneEditText.setTag(null);
        this.phoneLayout.setTag(null);
        this.titleView.setTag(null);
        this.messageView.setTag(null);
        // Links this binding to the root view so the data binding library can find it from that
        // view later.
        setRootTag(root);
        // Sets bit 0x1 so that the next executeBindings() applies all hints and texts.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flag;
        // The flags are read and zeroed under the same lock that invalidateAll() uses. An
        // invalidation that lands before the snapshot is applied now; one that lands after it
        // leaves a new pending bit for the next pass.
        synchronized (this) {
            flag = dirtyFlags;
            dirtyFlags = 0;
        }
        // Example: right after construction dirtyFlags is 0x1, so 0x1 & 0x1 is non-zero and all
        // fifteen setters run. A second call reads 0 and does nothing until invalidateAll() sets
        // the bit again.
        if ((flag & 0x1L) != 0) {
            // Each of the six input fields gets one key on its TextInputEditText and a different
            // key on its TextInputLayout. Label, title and message views get text keys.
            com.eltara.ma.app.common.design.TextBindings.setTextInputEditHint(cinEditText, "app_club_inwi_029");
            com.eltara.ma.app.common.design.TextBindings.setTextInputLayoutHint(cinLayout, "app_club_inwi_028");
            com.eltara.ma.app.common.design.TextBindings.setTextInputEditHint(cityEditText, "app_club_inwi_033");
            com.eltara.ma.app.common.design.TextBindings.setTextInputLayoutHint(cityLayout, "app_club_inwi_032");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(labelView, "app_club_inwi_021");
            com.eltara.ma.app.common.design.TextBindings.setTextInputEditHint(emailEditText, "app_club_inwi_031");
            com.eltara.ma.app.common.design.TextBindings.setTextInputLayoutHint(emailLayout, "app_club_inwi_030");
            com.eltara.ma.app.common.design.TextBindings.setTextInputEditHint(firstNameEditText, "app_club_inwi_023");
            com.eltara.ma.app.common.design.TextBindings.setTextInputLayoutHint(firstNameLayout, "app_club_inwi_022");
            com.eltara.ma.app.common.design.TextBindings.setTextInputEditHint(lastNameEditText, "app_club_inwi_025");
            com.eltara.ma.app.common.design.TextBindings.setTextInputLayoutHint(lastNameLayout, "app_club_inwi_024");
            com.eltara.ma.app.common.design.TextBindings.setTextInputEditHint(phoneEditText, "app_club_inwi_027");
            com.eltara.ma.app.common.design.TextBindings.setTextInputLayoutHint(phoneLayout, "app_club_inwi_026");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(titleView, "app_club_inwi_020");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(messageView, "app_club_inwi_034");
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, which includes the initial -1 if this is called
        // before invalidateAll() has narrowed it.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sets the single dirty bit and asks the framework for a rebind, after which executeBindings()
     * reapplies all fifteen values.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * No binding variables exist, so every id is rejected with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The parent was given a field count of 0, so no observable field is tracked and no change is
     * ever handled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
