/*
 * Binds a dialog layout that holds no variables. It has a ConstraintLayout root, the views with
 * ids dissmis_btn, back_arrow and delete_image, and three text views that get fixed text keys. The
 * short constructor maps the tree into seven slots. The long one passes six views to the
 * superclass, keeps the root, clears the tags of the text views and root, stores the binding on
 * the root and calls invalidateAll, which sets dirty bit 0 and requests a rebind. executeBindings
 * takes and clears the flags under the lock and, with bit 0 set, passes one key to each text view
 * through TextBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.R;

public class DismissDialogBinding extends ImageTextRowBinding {

  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
  static {
    viewsWithIds.put(R.id.dissmis_btn, 4);
    viewsWithIds.put(R.id.back_arrow, 5);
    viewsWithIds.put(R.id.delete_image, 6);
  }
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public DismissDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots: 0 is the root, 4 to 6 come from the id table, and 1 to 3 are filled by
    // mapBindings from the views' binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  public DismissDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[3]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[1]
        );
    // captionText and subtitleText are superclass fields filled by the super call, so they can be
    // used before rootLayout, which this class assigns next.
    this.captionText.setTag(null);
    this.subtitleText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    // setRootTag stores this binding on the root view, so DataBindingUtil.getBinding can later
    // return it from that view.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    if ((dirtyFlags & 0x1L) != 0) {
      com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.captionText, "app_id_100");
      com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.subtitleText, "app_id_099");
      com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_id_098");
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
