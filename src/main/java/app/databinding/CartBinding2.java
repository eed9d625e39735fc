/*
 * Binds a toolbar screen that embeds an included progress layout, and sets the footer and
 * validate-button texts from fixed keys. Slot 1 contains the only include, and its
 * UsageProgressBinding sits in slot 4; the base holds it as stepsHeader. Each lifecycle call also
 * reaches that child. invalidateAll invalidates it, hasPendingBindings reports its pending work,
 * and executeBindings runs it after this binding's own texts. This binding passes 1 as the local
 * field count and keeps its own state in bit 0x2.
 */
package app.databinding;

import android.view.View;

import com.eltara.ma.app.common.design.TextBindings;

public class CartBinding2 extends app.databinding.ToolbarScreenBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
    public static final android.util.SparseIntArray viewIds = new android.util.SparseIntArray();
    static {
        // The view at slot 1 contains the containt_progress layout, and that layout's binding is
        // placed in slot 4 of the array.
        includes.setIncludes(1, new String[] {"containt_progress"}, new int[] {4}, new int[] {com.eltara.ma.app.LayoutIds.containt_progress});
        viewIds.put(com.eltara.ma.app.ViewIds.header, 5);
        viewIds.put(com.eltara.ma.app.ViewIds.backBtn, 6);
        viewIds.put(com.eltara.ma.app.ViewIds.header_store_offre, 7);
        viewIds.put(com.eltara.ma.app.ViewIds.container, 8);
        viewIds.put(com.eltara.ma.app.ViewIds.start_guideline, 9);
        viewIds.put(com.eltara.ma.app.ViewIds.end_guideline, 10);
        viewIds.put(com.eltara.ma.app.ViewIds.screen_background, 11);
        viewIds.put(com.eltara.ma.app.ViewIds.progress, 12);
        viewIds.put(com.eltara.ma.app.ViewIds.bottom_panier, 13);
        viewIds.put(com.eltara.ma.app.ViewIds.slide, 14);
        viewIds.put(com.eltara.ma.app.ViewIds.total, 15);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final androidx.constraintlayout.widget.ConstraintLayout containerLayout;
    public final android.widget.TextView footerText;

    public CartBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 16 slots are the root at 0, the container at 1, tagged text views at 2 and 3, the
        // included binding at 4, and id-mapped views at 5 to 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, includes, viewIds));
    }
    public CartBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[8]
            , (app.databinding.UsageProgressBinding) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ProgressBar) bindings[12]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[14]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            );
        // Marks the included binding as contained in this one, so its rebind requests go through
        // this binding instead of being scheduled separately.
        setContainedBinding(this.stepsHeader);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.containerLayout.setTag(null);
        this.footerText = (android.widget.TextView) bindings[2];
        this.footerText.setTag(null);
        this.validateButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included layout alone counts as pending work, even when this
        // binding's own flags are clear.
        if (stepsHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Uses bit 0x2, the same bit that executeBindings tests.
                dirtyFlags = 0x2L;
        }
        // The child is invalidated before this binding requests a rebind, so the next pass
        // refreshes both.
        stepsHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {

            TextBindings.setTextViewText(this.footerText, "app_sub_016");
            TextBindings.setTextViewText(this.validateButton, "app_sub_017");
        }
        // Sits outside the flag check, so the included layout's own changes are applied even when
        // this binding had nothing to rebind.
        executeBindingsOn(stepsHeader);
    }
    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
