/*
 * Binds a tabbed layout under a RelativeLayout, passing a ViewPager2, an EltaRaInfoLayout and a
 * TabLayout to RenveLinAdvantagesBinding. No view receives a text or variable. executeBindings
 * only zeroes mDirtyFlags, so the dirty-flag cycle just marks the first rebind as done.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class TabsBinding extends RenveLinAdvantagesBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(ViewIds.info, 1);
        sViewsWithIds.put(ViewIds.tabs, 2);
        sViewsWithIds.put(ViewIds.container, 3);
    }

    // views
    @NonNull
    public final RelativeLayout rootLayout;

    public TabsBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public TabsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's parameter order takes slot 3 (the pager), then slot 1 (the info layout),
        // then slot 2 (the tabs).
        super(bindingComponent, root, 0
                , (androidx.viewpager2.widget.ViewPager2) bindings[3]
                , (com.eltara.ma.app.common.design.customViews.EltaRaInfoLayout) bindings[1]
                , (com.google.android.material.tabs.TabLayout) bindings[2]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Only the root carries a binding tag here, so it is the only tag cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        // There is nothing to bind, so the flags are cleared without being tested.
        synchronized (this) {
            mDirtyFlags = 0;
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
