/*
 * Binds a small layout of a label and an icon, setting the label's text from one fixed key through
 * TextBindings. The two-argument constructor gathers three views, with the icon found by id into
 * slot 2. The array constructor then stores them and calls invalidateAll, which sets the single
 * dirty bit and requests a rebind. executeBindings clears the bit and writes the label text; no
 * variables are accepted.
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

public class LastMileBinding extends IconTextBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  public static final SparseIntArray viewsWithIds;
  
  public final ConstraintLayout rootLayout;
  
  public long dirtyFlags;
  
  static {
    // Only the icon is looked up by id; slots 0 and 1 hold the root and a TextView taken from the
    // layout.
    SparseIntArray ids = new SparseIntArray();
    viewsWithIds = ids;
    ids.put(ViewIds.icon, 2);
  }
  
  public LastMileBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
  }
  
  @Override
  public void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Bit 0 is the only flag used, so the label is rewritten on the pass after each invalidateAll
    // and skipped otherwise.
    if ((dirty & 1L) != 0L) {
      TextBindings.setTextViewText(this.labelText, "app_last_mile_013");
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
  
  public LastMileBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (TextView)bindings[1], (ImageView)bindings[2]);
    // Replaced by 1 in invalidateAll below, before any binding pass reads it.
    this.dirtyFlags = -1L;
    this.labelText.setTag(null);
    this.rootLayout = (ConstraintLayout)bindings[0];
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
