/*
 * Binds a screen layout that nests four included binding layouts, filling a 19-slot array through
 * `mapBindings` and passing views and child bindings to the OffersBinding superclass. The static
 * block records which parent slot holds each include and which slot receives the include's
 * binding. Construction links the four children, clears tags and calls `invalidateAll`, which sets
 * dirty bit 0x10 here and also invalidates every child. `hasPendingBindings` and `executeBindings`
 * then cover this binding and all four children. The parent writes its four fixed string keys when
 * bit 0x10 is set, then runs each child's pending bindings in a fixed order.
 */
package app.databinding;

import android.view.View;

public class PackageSelectionBinding extends OffersBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the same 19 slots as the bindings array. Each setIncludes call gives the parent
        // view's slot, the include tags, the slots their bindings fill and the layout ids used to
        // build them.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(19);
        // Slot 1 holds two includes whose bindings land in slots 9 and 11. The name, index and
        // layout-id arrays are matched by position, so they must stay the same length and order.
        sIncludes.setIncludes(1, 
            new String[] {"layout_service_unvailable", "layout_hide_modems"},
            new int[] {9, 11},
            new int[] { com.eltara.ma.app.LayoutIds.layout_service_unvailable,
                com.eltara.ma.app.LayoutIds.layout_hide_modems });
        // The include under slot 4 becomes the binding at slot 8, which is later cast to
        // DetailRowsBinding.
        sIncludes.setIncludes(4, 
            new String[] {"layout_engagement_aquisition_idar"},
            new int[] {8},
            new int[] { com.eltara.ma.app.LayoutIds.layout_engagement_aquisition_idar});
        // The include under slot 6 becomes the binding at slot 10, which is later cast to
        // IconItemBindingBase.
        sIncludes.setIncludes(6, 
            new String[] {"layout_idar_notice"},
            new int[] {10},
            new int[] { com.eltara.ma.app.LayoutIds.layout_idar_notice});
        // Slots 0 to 7 are tagged views or include parents and slots 8 to 11 hold include
        // bindings. The ID-found views therefore take slots 12 to 18.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.container, 12);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.scroll_view, 13);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.forfait_list, 14);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.hide_choix_engagement, 15);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.list_modem, 16);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.hide_choix_modem, 17);
        sViewsWithIds.put(com.eltara.ma.app.ViewIds.progress, 18);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;

    public PackageSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    public PackageSelectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the local field count given to the superclass. Slots 8 to 11 are cast to
        // binding types that depend on the include entries above, so a mismatched type there
        // throws ClassCastException at construction.
        super(bindingComponent, root, 4
            , (DetailRowsBinding) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (SettingsToggleBinding) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (IconItemBindingBase) bindings[10]
            , (android.widget.ProgressBar) bindings[18]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[13]
            , (IconTextBinding) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            );
        // Links each included child to this binding as its parent. All four are linked before
        // invalidateAll touches them.
        this.setContainedBinding(this.ageRow);
        this.quotaContainer.setTag(null);
        this.setContainedBinding(this.filterDateRow);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.setContainedBinding(this.filterStockRow);
        this.smsPanel.setTag(null);
        this.setContainedBinding(this.searchRow);
        this.bottomContainer.setTag(null);
        this.txtEmpty.setTag(null);
        this.titleText.setTag(null);
        this.warningMessage.setTag(null);
        this.dateText.setTag(null);
        setRootTag(root);
        // Runs only after every field is assigned, because invalidateAll dereferences the four
        // child bindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is the only flag this class reads. It is assigned, not ORed, so any
                // other bits are dropped.
                mDirtyFlags = 0x10L;
        }
        // Each child keeps its own dirty state, so invalidating only the parent would leave the
        // children's views unrefreshed.
        ageRow.invalidateAll();
        searchRow.invalidateAll();
        filterStockRow.invalidateAll();
        filterDateRow.invalidateAll();
        requestRebind();
        
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Own flags are checked first. Otherwise any child with pending work makes the whole
            // binding pending, and the children are checked in the order executeBindings runs
            // them.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ageRow.hasPendingBindings()) {
            return true;
        }
        if (searchRow.hasPendingBindings()) {
            return true;
        }
        if (filterStockRow.hasPendingBindings()) {
            return true;
        }
        if (filterDateRow.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Texts are written only when bit 0x10 is set. For example, just after construction the
        // flags are 0x10 and the texts are set, while a later pass with flags 0 skips them.
        if ((dirtyFlags & 0x10L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.txtEmpty, "app_sub_123");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_sub_122");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.warningMessage, "app_sub_129");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.dateText, "app_sub_132");
        }
        // Children run after the parent's texts whether or not the parent bit was set. A child
        // that became dirty on its own therefore still rebinds during the parent's pass.
        executeBindingsOn(ageRow);
        executeBindingsOn(searchRow);
        executeBindingsOn(filterStockRow);
        executeBindingsOn(filterDateRow);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always reports no change, so no local field ever sets a dirty bit through this path.
        return false;
    }
}
