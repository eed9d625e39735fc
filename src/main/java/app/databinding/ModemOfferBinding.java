/*
 * Concrete binding for a modem choice layout with thirteen resolved views passed to
 * ModemChoiceItemBinding. It differs from the other concrete bindings here because executeBindings
 * does real work. After construction or any invalidateAll, it writes three fixed text keys into
 * titleText, nameText and valueText through TextBindings. The dirty flag decides whether that
 * write runs, so texts are set once per invalidation and not on every frame.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class ModemOfferBinding extends ModemChoiceItemBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 13 are found by view id. Slots 0 to 3 are not in this map, so mapBindings
        // fills them from tags on the views themselves.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.image_container, 4);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.icon, 5);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.frais_dispo, 6);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.title_fraismodem, 7);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.price_value_clmodem, 8);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.price_fraismodem, 9);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.hide_choice_modem, 10);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.divider, 11);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.short_desc, 12);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.out_of_stock_container, 13);
    }

    public ModemOfferBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Fourteen slots, numbered 0 to 13, match the highest index used in the map plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public ModemOfferBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from the superclass parameter order. For example, slot 11, the
        // divider, is the third view argument, and slot 3 comes before slot 2.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.TextView) bindings[1]
                , (android.view.View) bindings[11]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (android.widget.ImageView) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
                , (android.widget.TextView) bindings[12]
                , (android.widget.TextView) bindings[7]
        );
        // Clears the layout-assigned tags on the root and on the three views that executeBindings
        // writes, once they have been resolved.
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.nameText.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Leaves bit 0x1 set and schedules the rebind that writes the three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 0x1, which is the bit executeBindings tests.
            mDirtyFlags = 0x1;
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
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and cleared together under the lock, then the views are updated
        // outside it. An invalidateAll that arrives during the update sets 0x1 again and causes
        // one more pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the fixed texts are bound by key once, after invalidateAll
        if ((dirtyFlags & 0x1L) != 0) {
            // Worked case: after construction the snapshot is 0x1, 0x1 & 0x1 is non-zero, and all
            // three keys are applied. A second executeBindings before another invalidateAll sees 0
            // and writes nothing.
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_sub_133");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.nameText, "app_last_mile_004");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.valueText, "app_id_276");
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
