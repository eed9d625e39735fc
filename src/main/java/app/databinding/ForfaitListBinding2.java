/*
 * Binds a list screen with a title, subtitle, footer and one included layout to its views, and
 * fills the three texts from fixed keys. The constructor maps a ten-slot array, registers the
 * included binding as a child and invalidates both itself and the child. Pending work is reported
 * when either one is dirty. executeBindings applies its own keys only when the full-invalidation
 * bit 0x2 is set, and then runs the child's pending bindings on every pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ForfaitListBinding2 extends OffresForfaisBinding {

    /**
     * Places the layout_choix_num_acquisition include inside the view at slot 1 and puts its
     * binding into slot 5. The size of 10 must match the count given to mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1
                , new String[] {"layout_choix_num_acquisition"}
                , new int[] {5}
                , new int[] {LayoutIds.layout_choix_num_acquisition});
    }

    /**
     * Slots 6 to 9 are found by id only. Slot 9 is the highest, so the array needs 10 entries.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.container, 6);
        sViewsWithIds.put(ViewIds.scroll_view, 7);
        sViewsWithIds.put(ViewIds.forfait_list, 8);
        sViewsWithIds.put(ViewIds.progress, 9);
    }

    // views
    public final RelativeLayout rootLayout;

    public long mDirtyFlags = -1L;

    public ForfaitListBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public ForfaitListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The third argument, 1, counts one local observed field, so the full-invalidation bit
        // here is 0x2 rather than the 0x1 used by bindings with no fields.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[6], (RecyclerView) bindings[8]
                , (HomeLayoutBindingBase) bindings[5], (ProgressBar) bindings[9]
                , (ConstraintLayout) bindings[1], (NestedScrollView) bindings[7]
                , (TextView) bindings[3], (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        // Registers the included binding as a child, so its rebind requests go through this
        // binding.
        setContainedBinding(this.emptyBinding);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        // The child keeps its own flags, so it has to be invalidated separately for its views to
        // rebind too.
        this.emptyBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside this binding's lock, because the child guards its own flags.
        if (this.emptyBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the flags are 2, and 2 & 0x2 is nonzero, so all three keys
        // are applied once; a later call reads 0 and skips them.
        if ((dirtyFlags & 0x2L) != 0) {
            TextBindings.setTextViewText(this.titleText, "app_sub_010");
            TextBindings.setTextViewText(this.subtitleText, "app_sub_009");
            TextBindings.setTextViewText(this.footerText, "app_not_019");
        }
        // Runs on every pass, whatever this binding's flags are, because the child decides from
        // its own flags whether anything needs doing.
        ViewDataBinding.executeBindingsOn(emptyBinding);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
