/*
 * Binds a card layout that has no variables. It collects six views, passes five of them to
 * SimpleItemBinding, keeps the root, and writes one fixed string key into titleView. That write
 * happens only in a binding pass after invalidateAll, which the constructor calls, so the title is
 * set once per full refresh and never from data.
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
import com.eltara.ma.app.common.design.TextBindings;

public class ItemCardBinding2 extends SimpleItemBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slot 1 (titleView) has no ID entry here, and neither does the root at slot 0. Both have their
   * tags cleared in the constructor.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.view, 2);
    sViewsWithIds.put(ViewIds.image, 3);
    sViewsWithIds.put(ViewIds.title, 4);
    sViewsWithIds.put(ViewIds.description, 5);
  }

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;

  public ItemCardBinding2(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  public ItemCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 1 goes first as titleView; the remaining casts must follow the superclass parameter
    // order.
    super(bindingComponent, root, 0, (TextView) bindings[1]
        , (TextView) bindings[5]
        , (ImageView) bindings[3]
        , (TextView) bindings[4]
        , (View) bindings[2]
        );
    this.titleView.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }

    // Only invalidateAll sets bit 0x1, so later passes without a new invalidation leave the title
    // untouched.
    if ((dirtyFlags & 0x1L) != 0) {
      TextBindings.setTextViewText(this.titleView, "app_prof_006");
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
    // The layout has no bindable variables, so every variable ID is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
