/*
 * Holds the views of a dialog layout that has no bound variables. The constructor collects eight
 * views through ViewDataBinding.mapBindings, passes seven of them to the superclass and keeps the
 * root ConstraintLayout itself. Because nothing is bound, executeBindings only clears the dirty
 * flags, so a binding pass writes nothing to the views.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class DeleteDialogBinding extends SuspendSheetBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view ID to its slot in the bindings array. Slots 1 to 7 are taken here, and slot 0
   * is left for the root.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.dissmis_btn, 1);
    sViewsWithIds.put(ViewIds.delete_image, 2);
    sViewsWithIds.put(ViewIds.delete_text, 3);
    sViewsWithIds.put(ViewIds.description_text, 4);
    sViewsWithIds.put(ViewIds.curent_num, 5);
    sViewsWithIds.put(ViewIds.confirm_Btn, 6);
    sViewsWithIds.put(ViewIds.confirm_Btnn, 7);
  }

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;

  public DeleteDialogBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  public DeleteDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The casts follow the superclass parameter order, not slot order: 6, 7, 5, 2, 3, 4, then 1.
    // Reordering either list assigns views to the wrong fields.
    super(bindingComponent, root, 0, (TextView) bindings[6]
        , (TextView) bindings[7]
        , (TextView) bindings[5]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout has no variable IDs, so every ID is reported as not set.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
