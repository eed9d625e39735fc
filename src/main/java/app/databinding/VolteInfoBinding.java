/*
 * Binds a VoLTE info screen that combines a header, an info layout, a national VoLTE card with an
 * icon and a state chip, a flipper with a shimmer placeholder, and a list. Nine views are found by
 * id into slots 4 to 12 and the root is slot 0. Three text views in slots 1 to 3 get fixed keys
 * through TextBindings. invalidateAll sets the single dirty bit and requests a rebind, and
 * executeBindings clears it and writes the three texts. No variables are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;
import com.eltara.ma.app.common.design.customViews.EltaRaInfoLayout;

public class VolteInfoBinding extends VolteFragmentBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  public static final SparseIntArray viewsWithIds;
  
  public final ConstraintLayout rootLayout;
  
  public long dirtyFlags;
  
  static {
    SparseIntArray ids = new SparseIntArray();
    viewsWithIds = ids;
    // Each id's slot must match the cast in the array constructor; for example, flipper at slot 8
    // is read there as a ViewFlipper.
    ids.put(ViewIds.header, 4);
    viewsWithIds.put(ViewIds.info_layout, 5);
    viewsWithIds.put(ViewIds.national_volte_card, 6);
    viewsWithIds.put(ViewIds.national_volte_icon, 7);
    viewsWithIds.put(ViewIds.flipper, 8);
    viewsWithIds.put(ViewIds.shimmer, 9);
    viewsWithIds.put(ViewIds.title_p1_placeholder, 10);
    viewsWithIds.put(ViewIds.national_volte_state, 11);
    viewsWithIds.put(ViewIds.list, 12);
  }
  
  public VolteInfoBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, includedLayouts, viewsWithIds));
  }
  
  @Override
  public void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    // Bit 0, set only by invalidateAll, is the sole trigger, so the three keys are written once
    // per invalidation.
    if ((dirty & 1L) != 0L) {
      TextBindings.setTextViewText(this.textView1, "app_volte_007");
      TextBindings.setTextViewText(this.textView2, "app_volte_006");
      TextBindings.setTextViewText(this.textView3, "app_volte_005");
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
  
  public VolteInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Twelve views reach the superclass in its parameter order rather than slot order, starting
    // with slot 8 and ending with slot 10.
    super(bindingComponent, root, 0, (ViewFlipper)bindings[8], (EltaRaHeader)bindings[4], (EltaRaInfoLayout)bindings[5], (RecyclerView)bindings[12], (CardView)bindings[6], (TextView)bindings[3], (ImageView)bindings[7], (Chip)bindings[11], (TextView)bindings[2], (ShimmerFrameLayout)bindings[9], (TextView)bindings[1], (CardView)bindings[10]);
    // Replaced by 1 in invalidateAll at the end of this constructor.
    this.dirtyFlags = -1L;
    this.rootLayout = (ConstraintLayout)bindings[0];
    this.rootLayout.setTag(null);
    this.textView1.setTag(null);
    this.textView2.setTag(null);
    this.textView3.setTag(null);
    // Links this binding to the root view so it can later be retrieved from that view.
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
