/*
 * Binds a row with a back button, a delete image, two text views and a progress bar, and fills the
 * two texts with fixed string literals. The two-argument constructor maps the view tree into a
 * seven-slot array. The three-argument constructor hands the typed slots to the superclass, clears
 * tags and calls invalidateAll(). That call sets bit 0x1 in mDirtyFlags under the instance lock
 * and requests a rebind, and executeBindings() later consumes the bit, so the texts are written
 * once per invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ChannelItemBinding extends ProgressRowBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * View ids mapped to array slots: the four entries fill slots 3 to 6, leaving slot 0 for the
   * root layout and slots 1 and 2 for the two text views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(ViewIds.back_arrow, 3);
    sViewsWithIds.put(ViewIds.delete_image, 4);
    sViewsWithIds.put(ViewIds.title_text, 5);
    sViewsWithIds.put(ViewIds.progress, 6);
  }

  public ChannelItemBinding(DataBindingComponent root, View rootView) {
    this(root, rootView, ViewDataBinding.mapBindings(root, rootView, 7, sIncludes, sViewsWithIds));
  }

  public ChannelItemBinding(DataBindingComponent root, View rootView, Object[] bindings) {
    super(root, rootView, 0  , (android.widget.ImageButton) bindings[3], (TextView) bindings[2], (android.widget.ImageView) bindings[4], (TextView) bindings[1], (android.widget.ProgressBar) bindings[6], (TextView) bindings[5]);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registers the binding on the root view, and invalidateAll() comes after every field
    // assignment, so a scheduled pass finds all views in place.
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copy and clear under the lock, so an invalidateAll() made after the copy is not lost.
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Both texts depend only on bit 0x1, so they are written once after each invalidateAll().
    if ((dirtyFlags & 0x1L) != 0) {

        TextBindings.setTextViewText(this.titleText, "app_chn_046");
        TextBindings.setTextViewText(this.subtitleText, "app_chn_045");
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
        // Replaces the initial -1 with the single bit that executeBindings() tests.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // This layout declares no variables, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change requests a rebind.
    return false;
  }
}
