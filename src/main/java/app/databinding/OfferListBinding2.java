/*
 * Binds a list layout to typed views: an EltaRaHeader, an EltaRaOfferSpinner, an EltaRaInfoLayout,
 * a RecyclerView and a ProgressBar. mapBindings fills six slots. Slots 1 to 5 go to
 * EsimFragmentBinding, and slot 0, the ConstraintLayout root, becomes rootLayout. No data is
 * bound, so executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;
import com.eltara.ma.app.common.design.customViews.EltaRaInfoLayout;
import com.eltara.ma.app.common.design.customViews.EltaRaOfferSpinner;

public class OfferListBinding2 extends EsimFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewsIdMap = new SparseIntArray();

    static {
        viewsIdMap.put(ViewIds.header, 1);
        viewsIdMap.put(ViewIds.lines_spinner, 2);
        viewsIdMap.put(ViewIds.list_container, 3);
        viewsIdMap.put(ViewIds.mRecyclerView, 4);
        viewsIdMap.put(ViewIds.progress, 5);
    }

    public final ConstraintLayout rootLayout;

    // non-zero while bindings are pending
    public long dirtyFlags = -1L;

    public OfferListBinding2(DataBindingComponent bindingComponent, View root) {
        // Six covers slot 0 for the root and slots 1 to 5 from viewsIdMap.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsIdMap));
    }

    public OfferListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Here the arguments follow slot order 1 to 5, so each cast lines up with the id listed
        // for that slot in viewsIdMap.
        super(bindingComponent, root, 0, (EltaRaHeader) bindings[1], (EltaRaOfferSpinner) bindings[2], (EltaRaInfoLayout) bindings[3], (RecyclerView) bindings[4], (ProgressBar) bindings[5]);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last so the rebind it requests runs only after rootLayout is set and the root tag
        // is stored.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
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
