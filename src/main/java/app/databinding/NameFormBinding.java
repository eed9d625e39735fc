/*
 * Binds a name-entry form. The constructor maps the layout's views into a 20-slot array, passes
 * nineteen of them to the DetailCardBinding parent and keeps the ConstraintLayout root. Eight text
 * views receive fixed text keys through TextBindings on the binding pass that follows each
 * invalidateAll. With no variables or observed fields, that is all executeBindings does, and
 * hasPendingBindings reports true until that pass clears the flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class NameFormBinding extends DetailCardBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Eleven views, in slots 9 to 19, are found by id. Slots 1 to 8 hold TextViews found by
     * binding tags, and slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.back_arrow, 9);
        sViewsWithIds.put(ViewIds.top_container, 10);
        sViewsWithIds.put(ViewIds.progress, 11);
        sViewsWithIds.put(ViewIds.step_number_textView, 12);
        sViewsWithIds.put(ViewIds.name_input_layout, 13);
        sViewsWithIds.put(ViewIds.last_name_value, 14);
        sViewsWithIds.put(ViewIds.first_name_input_layout, 15);
        sViewsWithIds.put(ViewIds.first_name_value, 16);
        sViewsWithIds.put(ViewIds.progressLoader, 17);
        sViewsWithIds.put(ViewIds.guideline_top, 18);
        sViewsWithIds.put(ViewIds.bottom_guideLine, 19);
    }

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public NameFormBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 20 slots: the highest mapped slot, 19 (bottom_guideLine), plus one.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    public NameFormBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the parent's parameters, not the slots: the first view argument is
        // slot 1, a TextView, and the third is slot 19, the bottom guideline. Changing the
        // parent's signature means reordering these casts to match.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[1]
                , (android.widget.ImageButton) bindings[9]
                , (androidx.constraintlayout.widget.Guideline) bindings[19]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[16]
                , (androidx.constraintlayout.widget.Guideline) bindings[18]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[14]
                , (android.widget.TextView) bindings[2]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.ProgressBar) bindings[11]
                , (android.widget.ProgressBar) bindings[17]
                , (android.widget.TextView) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
        );
        // Clears the binding tags on the eight text views found by tag; the same eight views get
        // their texts in executeBindings.
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.valueText.setTag(null);
        this.labelText.setTag(null);
        this.priceText.setTag(null);
        // Slot 0, the root, is kept in this class's own field rather than passed to the parent.
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.discountText.setTag(null);
        this.firstStatus.setTag(null);
        this.thirdStatus.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the all-ones initial value with 0x1, the bit executeBindings tests, so
            // the pass requested next writes all eight texts.
            mDirtyFlags = 0x1L;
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
        // Copies and clears the flags in one locked step, so an invalidateAll that runs during the
        // text writes leaves 0x1 set for another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All eight texts are set together under bit 0x1. A pass that reads 0 leaves any text
        // changed from elsewhere in place.
        if ((dirtyFlags & 0x1L) != 0) {
            // Each key is handed unchanged to TextBindings along with its target view.
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_id_132");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.subtitleText, "app_id_138");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.valueText, "app_id_134");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.labelText, "app_id_137");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.priceText, "app_id_136");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.discountText, "app_id_133");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.firstStatus, "app_id_139");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.thirdStatus, "app_id_135");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
