/*
 * Binds a row layout that holds no variables and whose two text views get fixed text keys. The
 * short constructor maps the view tree into seven slots. The long one hands most of them to the
 * superclass, keeps the root itself and calls invalidateAll, which sets dirty bit 0 and requests a
 * rebind. executeBindings then takes and clears the flags under the lock and, when bit 0 is set,
 * passes one key to each text view through TextBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.R;

public class ConfirmationSlideBinding extends CheckableItemBinding2 {

  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
  static {
    viewsWithIds.put(R.id.click_container, 3);
    viewsWithIds.put(R.id.img_slide, 4);
    viewsWithIds.put(R.id.icon, 5);
    viewsWithIds.put(R.id.confirmation_btn, 6);
  }
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ConfirmationSlideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Seven slots: 0 for the root, 3 to 6 from the id table, and 1 and 2 for views that
    // mapBindings finds by their layout binding tags rather than by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
  }
  public ConfirmationSlideBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[6]
        , (android.widget.ImageView) bindings[5]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The views that were found by binding tag have those tags cleared once mapping is done.
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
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
    // Bit 0 is the only flag in use; once it is cleared, later passes set no text until
    // invalidateAll sets it again.
    if ((dirtyFlags & 0x1L) != 0) {
      com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_chn_049");
      com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.subtitleText, "app_chn_051");
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
