/*
 * Binds one checkbox to a TicketingCategoryItem, setting its checked state and its text in three
 * languages. Bit 0x1 of dirtyFlags marks a new item from setCategory or setVariable, and bit 0x2
 * marks invalidateAll. executeBindings reacts to either bit through the mask 0x3. Each pass
 * snapshots and clears the flags, reads the item's getters once if the item is not null, and then
 * pushes the values to the checkbox.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.data.models.renveLin.TicketingCategoryItem;

public class TicketingCategoryBindingImpl extends TicketingCategoryFilterItemBinding  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // With no id table, mapBindings finds only the root, which is the checkbox itself at slot
        // 0.
        sViewsWithIds = null;
    }
    public long dirtyFlags = -1L;

    public TicketingCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    public TicketingCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[0]
            );
        this.checkBox.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Reading the field once into a local keeps all four values from the same item even if
        // setCategory runs during this pass.
        TicketingCategoryItem categoryItem = this.ticketingCategory;
                java.lang.String categoryItemTitleEn = null;
                boolean categoryItemIsChecked = false;
                java.lang.String categoryItemTitleFr = null;
                java.lang.String categoryItemTitleAr = null;

        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves the defaults, so the box is unchecked and setTextByLanguage
                // receives three nulls.
                if (categoryItem != null) {
                    // read ticketingCategory.titleEn
                    categoryItemTitleEn = categoryItem.getTitleEn();
                    // read ticketingCategory.isChecked()
                    categoryItemIsChecked = categoryItem.isChecked();
                    // read ticketingCategory.titleFr
                    categoryItemTitleFr = categoryItem.getTitleFr();
                    // read ticketingCategory.titleAr
                    categoryItemTitleAr = categoryItem.getTitleAr();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, categoryItemIsChecked);
            // The titles are passed in Ar, En, Fr order; swapping arguments would show the wrong
            // language.
            TextBindings.setTextByLanguage(this.checkBox, categoryItemTitleAr, categoryItemTitleEn, categoryItemTitleFr);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, drops a pending 0x1 bit, but 0x2 alone still passes the 0x3
                // mask, so the item is reread anyway. Example: after setCategory the flags are
                // 0x1, invalidateAll makes them 0x2, and the next pass still reads the item.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public void setCategory(@Nullable TicketingCategoryItem Category) {
        this.ticketingCategory = Category;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // 14 is the property id for this variable and the same constant that setVariable matches.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any other id returns false, so the caller can tell the variable is not part of this
        // layout.
        if (14 == variableId) {
            setCategory((TicketingCategoryItem) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
