/*
 * Concrete binding for a share layout; it extends ContentBinding3. Its short constructor has
 * ViewDataBinding.mapBindings fill an 11-slot array from the root, using viewIds for the views
 * without expressions in slots 3 to 10. The long constructor passes those slots to the parent,
 * clears binding tags, tags the root and calls invalidateAll. Whenever bit 0x1 is dirty,
 * executeBindings sets fixed strings on the title and subtitle through TextBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class SocialShareBinding extends ContentBinding3 {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  public static final SparseIntArray viewIds;

  static {
    includedLayouts = null;
    // views without expressions, mapped to their index in the bindings array
    viewIds = new SparseIntArray();
    viewIds.put(ViewIds.click_container, 3);
    viewIds.put(ViewIds.img_slide, 4);
    viewIds.put(ViewIds.back_arrow, 5);
    viewIds.put(ViewIds.icon_cl, 6);
    viewIds.put(ViewIds.icon, 7);
    viewIds.put(ViewIds.facebook, 8);
    viewIds.put(ViewIds.whats_up, 9);
    viewIds.put(ViewIds.twitter, 10);
  }

  /**
   * -1L marks every bit dirty until the constructor's invalidateAll sets exactly 0x1L.
   */
  public long dirtyFlags = -1L;

  // views
  public final ConstraintLayout rootLayout2;

  public SocialShareBinding(final DataBindingComponent bindingComponent, final View root) {
    // Eleven slots cover indexes 0 to 10, the highest index used by viewIds and by the casts of
    // the next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, includedLayouts, viewIds));
  }

  public SocialShareBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    // Slot 0 is not passed up; it is the root ConstraintLayout, kept below as rootLayout2.
    super(bindingComponent, root, 0, (ImageView) bindings[5], (RelativeLayout) bindings[3], (TextView) bindings[2], (ImageView) bindings[8], (ImageView) bindings[7], (ConstraintLayout) bindings[6], (View) bindings[4], (TextView) bindings[1], (ImageView) bindings[10], (ImageView) bindings[9]);
    this.title.setTag(null);
    this.rootLayout2 = (ConstraintLayout) bindings[0];
    this.rootLayout2.setTag(null);
    this.subtitle.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return dirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public void executeBindings() {
    final long dirtyFlags;
    // Snapshot and reset happen under the lock, so a concurrent invalidateAll sets a new bit and
    // is not lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // The flags are 0x1 after construction, so the first pass sets both texts. Only invalidateAll
    // sets this bit again.
    if ((dirtyFlags & 0x1L) != 0) {
      TextBindings.setTextViewText(this.title, "app_w_627");
      TextBindings.setTextViewText(this.subtitle, "app_w_626");
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is rejected.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so no change ever requests a rebind.
    return false;
  }
}
