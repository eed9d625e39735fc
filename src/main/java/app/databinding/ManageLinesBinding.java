/*
 * Wraps a lines dialog layout made of a root, a RecyclerView and a manage-lines button. The root
 * sits in slot 0, while the list and button are found by id into slots 1 and 2. Nothing is bound
 * to these views: executeBindings only clears the dirty flag, and no variables or field changes
 * are accepted. The flag still tracks pending state, so hasPendingBindings reports true from
 * invalidateAll until the next binding pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.eltara.ma.app.ViewIds;

public class ManageLinesBinding extends LinesSpinnerDialogBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  public static final SparseIntArray viewsWithIds;
  
  public long dirtyFlags;
  
  static {
    SparseIntArray ids = new SparseIntArray();
    viewsWithIds = ids;
    ids.put(ViewIds.recyclerView, 1);
    viewsWithIds.put(ViewIds.manage_lines_button, 2);
  }
  
  public ManageLinesBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }
  
  @Override
  public void executeBindings() {
    // Clearing the flag is the whole pass; without it, hasPendingBindings would keep reporting
    // pending work after every pass.
    synchronized (this) {
      this.dirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 1L;
    }
    requestRebind();
  }
  
  public ManageLinesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass takes the views in the order root, button, list, which differs from their
    // slot order of 0, 2, 1.
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (MaterialButton)bindings[2], (RecyclerView)bindings[1]);
    this.dirtyFlags = -1L;
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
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
