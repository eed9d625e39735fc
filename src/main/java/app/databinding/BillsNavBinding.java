/*
 * Wraps a layout with a ConstraintLayout root and the views with ids click_container, img_slide
 * and nav_host_bills, and binds no variables or expressions. The short constructor collects those
 * views into a slot array with mapBindings, and the long one passes them to the superclass and
 * then marks the binding dirty. executeBindings only clears the dirty flags, so after the first
 * rebind hasPendingBindings stays false until invalidateAll runs again.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.R;

public class BillsNavBinding extends FragmentHostBinding {

  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
  static {
    viewsWithIds.put(R.id.click_container, 1);
    viewsWithIds.put(R.id.img_slide, 2);
    viewsWithIds.put(R.id.nav_host_bills, 3);
  }

  public BillsNavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Four slots: slot 0 holds the root, and slots 1 to 3 come from the id table above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
  }
  public BillsNavBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.view.View) bindings[2]
        , (androidx.fragment.app.FragmentContainerView) bindings[3]
        );
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than or-ing replaces every earlier flag, including the all-ones
        // starting value, with bit 0 alone.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for every id without storing anything, since this layout declares no variables.
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
