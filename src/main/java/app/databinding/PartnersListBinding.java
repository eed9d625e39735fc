/*
 * Binds a partners list screen that embeds an included state layout: the constructor maps eleven
 * views, registers the included binding as a child and invalidates both. Each executeBindings pass
 * writes four localized strings, looked up by key, when bit 0x2 is set, and then runs the child's
 * pending bindings. The pending check and invalidation also cover the child as well as this
 * binding.
 */
package app.databinding;

import android.view.View;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class PartnersListBinding extends SubmitStateBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Declares one included layout inside the view in slot 1, the header layout; the include's
        // binding is stored in slot 6 of the eleven-slot array.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(1
                    , new String[] {"layout_service_unvailable"}
                    , new int[] {6}
                    , new int[] {LayoutIds.layout_service_unvailable});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id rather than by tag take slots 7 to 10.
        sViewsWithIds.put(ViewIds.scroll, 7);
        sViewsWithIds.put(ViewIds.header, 8);
        sViewsWithIds.put(ViewIds.list, 9);
        sViewsWithIds.put(ViewIds.progress, 10);
    }
    /**
     * Only bit 0x2 is set here, by invalidateAll; the included binding keeps its own flags.
     */
    public long mDirtyFlags = -1L;
    public final android.widget.LinearLayout headerLayout;
    public final android.widget.TextView descriptionView;

    public PartnersListBinding(@androidx.annotation.NonNull androidx.databinding.DataBindingComponent bindingComponent,
                              @androidx.annotation.NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            TextBindings.setMaterialButtonText(this.submitButton, "app_last_mile_012");
            TextBindings.setTextViewText(this.titleView, "app_last_mile_007");
            TextBindings.setTextViewText(this.subtitleView, "app_last_mile_006");
            TextBindings.setTextViewText(this.descriptionView, "app_last_mile_008");
        }
        // Runs the child's bindings on every pass, even when this binding had nothing to write, so
        // changes pending in the included layout are applied together with the parent.
        executeBindingsOn(stateBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if the included layout has any, so a caller waiting on this binding
        // also waits for the child.
        if (stateBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        // Invalidating the child here makes a full refresh reach the included layout too.
        stateBinding.invalidateAll();
        requestRebind();
    }

    public PartnersListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root,
                               Object[] bindings) {
        // The included binding comes from slot 6; the other slots hold the views passed to the
        // parent's fields.
        super(bindingComponent, root,
                1, (com.google.android.material.button.MaterialButton) bindings[5],
                (android.widget.RelativeLayout) bindings[0],
                (android.widget.TextView) bindings[3],
                (android.widget.TextView) bindings[2],
                (androidx.constraintlayout.widget.ConstraintLayout) bindings[8],
                (androidx.recyclerview.widget.RecyclerView) bindings[9],
                (android.widget.ProgressBar) bindings[10], (androidx.core.widget.NestedScrollView) bindings[7]
                , (IconTextBinding) bindings[6]
                );
        this.submitButton.setTag(null);
        this.contentLayout.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) bindings[1];
        this.headerLayout.setTag(null);
        this.descriptionView = (android.widget.TextView) bindings[4];
        this.descriptionView.setTag(null);
        // Registers the included binding as a child, so the child's rebind requests go through
        // this binding.
        setContainedBinding(this.stateBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
