/*
 * Wraps a linear layout holding a header, a stepper list and a fragment container, mapping them
 * into four slots and handing them to the superclass. Pending state follows the ViewDataBinding
 * cycle: invalidateAll() sets bit 0x1 under the instance lock and requests a rebind, and a later
 * pass resets it to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.ViewIds;

/**
 * Holds only the header, stepper and navigation host. Nothing is bound, so executeBindings() just
 * clears pending bits.
 */
public class MigrationBinding2 extends MigrationStepsBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The three ids fill slots 1 to 3, and slot 0 is the root linear layout.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final LinearLayout rootLayout;

  public long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(ViewIds.header, 1);
    sViewsWithIds.put(ViewIds.stepper, 2);
    sViewsWithIds.put(ViewIds.nav_host_migration, 3);
  }

  public MigrationBinding2(DataBindingComponent root, View rootView) {
    this(root, rootView, ViewDataBinding.mapBindings(root, rootView, 4, sIncludes, sViewsWithIds));
  }

  public MigrationBinding2(DataBindingComponent root, View rootView, Object[] bindings) {
    // The superclass receives the header, the fragment container and the stepper RecyclerView, in
    // that order.
    super(root, rootView, 0  , (com.eltara.ma.app.common.design.customViews.EltaRaHeader) bindings[1], (androidx.fragment.app.FragmentContainerView) bindings[3], (RecyclerView) bindings[2]);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    // Clearing here is what lets hasPendingBindings() report false after a pass.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // The bit is read only by hasPendingBindings(), which reports true from here until
        // executeBindings() resets the flags.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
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
