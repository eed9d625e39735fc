/*
 * Binds a tutorial-style screen by mapping its view tree into a 10-slot array and forwarding the
 * slots to the TutorialBinding constructor, keeping only the root ConstraintLayout as a field
 * here. Slots 4 to 9 are located by view id, and slots 0 to 3 are located by binding tags, which
 * are cleared once the views are held. After invalidateAll sets dirty bit 1 and requests a rebind,
 * executeBindings clears the flags and writes three fixed string keys through TextBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public class EsimBinding2 extends TutorialBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;

    public static final SparseIntArray sViewsWithIds;

    public final ConstraintLayout rootLayout;

    public long dirtyFlags = -1L;

    static {
        sIncludes = null;
        SparseIntArray sparseArray = new SparseIntArray();
        sViewsWithIds = sparseArray;
        sparseArray.put(ViewIds.description, 8);
        sViewsWithIds.put(ViewIds.header, 4);
        sViewsWithIds.put(ViewIds.mRecyclerView, 9);
        sViewsWithIds.put(ViewIds.progress, 5);
        sViewsWithIds.put(ViewIds.scroll_view, 6);
        // The largest slot registered is 9, so the array length of 10 used below is the smallest
        // that fits.
        sViewsWithIds.put(ViewIds.title, 7);
    }

    public EsimBinding2(DataBindingComponent dataBindingComponent, View root) {
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    public EsimBinding2(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slot order in this argument list must follow the superclass constructor's parameter
        // order; a swapped pair of same-typed views would still compile and bind the wrong views.
        super(dataBindingComponent, view, 0, (TextView) bindings[8], (EltaRaHeader) bindings[4], (TextView) bindings[3], (RecyclerView) bindings[9], (ProgressBar) bindings[5], (NestedScrollView) bindings[6], (TextView) bindings[1], (TextView) bindings[2], (TextView) bindings[7]);
        this.tutorialDescription.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.subtitleText.setTag(null);
        this.nextText.setTag(null);
        this.setRootTag(view);
        // Placed after all tag clearing and field assignment so the scheduled rebind sees a fully
        // built object.
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // The flags are copied and zeroed together, so texts are written outside the lock and a
        // concurrent invalidation is kept for the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 1 is set by invalidateAll()
        if((dirtyFlags & 1L) != 0L) {
            TextBindings.setTextViewText(this.tutorialDescription, "app_esim_024");
            TextBindings.setTextViewText(this.subtitleText, "app_esim_004");
            TextBindings.setTextViewText(this.nextText, "app_esim_005");
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables exist, so any variable id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never calls for a rebind.
        return false;
    }
}
