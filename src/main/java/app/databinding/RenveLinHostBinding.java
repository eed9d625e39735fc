/*
 * Binds a RelativeLayout-rooted host layout whose only expression sets the emptyText TextView to a
 * constant key through TextBindings. The constructor maps eight slots, passes slots 1 to 7 to the
 * RenveLinFragmentBinding superclass, keeps slot 0 as mboundView0, clears tags and calls
 * invalidateAll, so the first executeBindings writes that text.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;
import com.eltara.ma.app.common.design.customViews.EltaRaOfferSpinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RenveLinHostBinding extends RenveLinFragmentBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Id-only views use slots 2 to 7. Slot 1 is the tagged emptyText, and slot 0 is the root.
     */
    public static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(ViewIds.header, 2);
        viewsWithIds.put(ViewIds.spinner_layout, 3);
        viewsWithIds.put(ViewIds.progress, 4);
        viewsWithIds.put(ViewIds.scroll, 5);
        viewsWithIds.put(ViewIds.nav_host_club_inwi, 6);
        viewsWithIds.put(com.eltara.ma.app.R.id.creation_button, 7);
    }
    public final RelativeLayout mboundView0;

    public long dirtyFlags = -1L;

    public RenveLinHostBinding(DataBindingComponent bindingComponent, View root) {
        // 8 is one more than the largest slot (7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
    }
    public RenveLinHostBinding(DataBindingComponent bindingComponent, View _root, Object[] _bindings) {
        super(bindingComponent, _root, 0
            , (EltaRaHeader) _bindings[2]
            , (FragmentContainerView) _bindings[6]
            , (ProgressBar) _bindings[4]
            , (NestedScrollView) _bindings[5]
            , (EltaRaOfferSpinner) _bindings[3]
            , (TextView) _bindings[1]
            , (View) _bindings[7]
            );
        this.mboundView0 = (RelativeLayout) _bindings[0];
        this.mboundView0.setTag(null);
        this.emptyText.setTag(null);
        setRootTag(_root);

        // Called after the fields are set, so the first rebind can reach emptyText.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Bit 0x1 is the only flag this class uses.
                dirtyFlags = 0x1L;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Snapshot and clear under the lock, so an invalidation during binding schedules a
            // fresh pass.
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x1L) != 0) {

            // Runs only when bit 0x1 was set. The key is constant, so repeated passes give the
            // same text.
            TextBindings.setTextViewText(emptyText, "app_w_602");

        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared; every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
