/*
 * Wraps a story screen layout: a ComposeView container, a ViewFlipper, a PlayerView, an image, a
 * shimmer layout, a close icon and a progress indicator layout. These are found by id into slots 1
 * to 7, with the root ConstraintLayout in slot 0. No data is bound: executeBindings only clears
 * the dirty flag, and setVariable rejects every id. The flag lets hasPendingBindings report true
 * between invalidateAll and the next pass, which the constructor triggers once.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.media3.ui.PlayerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eltara.ma.app.ViewIds;

public class StoryContainerBinding extends StoriesFragmentBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  public static final SparseIntArray viewsWithIds;
  
  public final ConstraintLayout rootLayout;
  
  public long dirtyFlags;
  
  static {
    // Slot numbers here must match the indexes read in the array constructor; a mismatch makes a
    // cast there fail at runtime.
    SparseIntArray ids = new SparseIntArray();
    viewsWithIds = ids;
    ids.put(ViewIds.story_container, 1);
    viewsWithIds.put(ViewIds.flipper, 2);
    viewsWithIds.put(ViewIds.player, 3);
    viewsWithIds.put(ViewIds.image, 4);
    viewsWithIds.put(ViewIds.shimmer, 5);
    viewsWithIds.put(ViewIds.ic_close, 6);
    viewsWithIds.put(ViewIds.progressIndicatorLayout, 7);
  }
  
  public StoryContainerBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewsWithIds));
  }
  
  @Override
  public void executeBindings() {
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
  
  public StoryContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Views go to the superclass in its parameter order, not in slot order: flipper, close icon,
    // image, player, progress layout, shimmer, then container.
    super(bindingComponent, root, 0, (ViewFlipper)bindings[2], (ImageView)bindings[6], (ImageView)bindings[4], (PlayerView)bindings[3], (LinearLayout)bindings[7], (ShimmerFrameLayout)bindings[5], (ComposeView)bindings[1]);
    this.dirtyFlags = -1L;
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
