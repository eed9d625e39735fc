/*
 * Binds a service row layout that holds no variables. It has a ConstraintLayout root, twelve
 * further mapped views and two text views that get fixed text keys. The short constructor maps the
 * tree into thirteen slots. The long one passes twelve of them to the superclass, keeps slot 0 as
 * the root, clears the tags of the root and the keyed texts, stores the binding on the root and
 * calls invalidateAll, which sets dirty bit 0 and requests a rebind. executeBindings takes and
 * clears the flags under the lock and, with bit 0 set, passes one key to each of the two texts
 * through TextBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.R;

public class ServiceItemBinding extends ListDetailBinding {

  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
  static {
    viewsWithIds.put(R.id.header, 3);
    viewsWithIds.put(R.id.title_service, 4);
    viewsWithIds.put(R.id.detail_service, 5);
    viewsWithIds.put(R.id.title_right, 6);
    viewsWithIds.put(R.id.view_separate, 7);
    viewsWithIds.put(R.id.countries_layout, 8);
    viewsWithIds.put(R.id.icon, 9);
    viewsWithIds.put(R.id.goto_icon, 10);
    viewsWithIds.put(R.id.guideline, 11);
    viewsWithIds.put(R.id.detail_list, 12);
  }
  // views
  public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ServiceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Thirteen slots: 0 is the root, 3 to 12 come from the id table, and 1 and 2 are filled from
    // the views' binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, includes, viewsWithIds));
  }
  public ServiceItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
        , (android.widget.TextView) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[10]
        , (androidx.constraintlayout.widget.Guideline) bindings[11]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.view.View) bindings[7]
        );
    // secondaryText and primaryText come from the superclass constructor call above, so they are
    // already set here, while rootLayout is assigned next.
    this.secondaryText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.primaryText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning rather than or-ing replaces all earlier flags, including the initial all-ones
        // value, with bit 0 alone.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    // A write to a non-volatile long is not atomic in Java, so this read takes the same lock that
    // guards every write to avoid a torn value.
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
      com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.secondaryText, "app_roaming_info_002");
      com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.primaryText, "app_roaming_info_001");
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
