/*
 * Binds a layout with an icon, mon_forfait, price, frais and total blocks, a list, a progress bar,
 * three guidelines and seven text views that receive fixed string literals. The constructor maps
 * twenty-four slots, hands twenty-three typed views to the superclass and keeps the root layout
 * itself. It then clears the bound views' tags and calls invalidateAll(), which sets bit 0x1 and
 * requests a rebind. executeBindings() copies and clears the flags under the instance lock and
 * writes the seven texts only when that bit was set. No variable or observable field feeds the
 * texts.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ForfaitDetailBinding2 extends ServiceListBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The sixteen ids fill slots 8 to 23. Slot 0 is the root layout and slots 1 to 7 are the seven
   * text views written in executeBindings().
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(ViewIds.icon, 8);
    sViewsWithIds.put(ViewIds.mon_forfait_cl, 9);
    sViewsWithIds.put(ViewIds.forfait, 10);
    sViewsWithIds.put(ViewIds.price_cl, 11);
    sViewsWithIds.put(ViewIds.price, 12);
    sViewsWithIds.put(ViewIds.view, 13);
    sViewsWithIds.put(ViewIds.detail_mon_forfait_list, 14);
    sViewsWithIds.put(ViewIds.frais_cl, 15);
    sViewsWithIds.put(ViewIds.price_value_cl, 16);
    sViewsWithIds.put(ViewIds.price_frais, 17);
    sViewsWithIds.put(ViewIds.total_cl, 18);
    sViewsWithIds.put(ViewIds.total_value_tv, 19);
    sViewsWithIds.put(ViewIds.progress, 20);
    sViewsWithIds.put(ViewIds.top_guideline, 21);
    sViewsWithIds.put(ViewIds.start_guideline, 22);
    sViewsWithIds.put(ViewIds.end_guideline, 23);
  }

  public ForfaitDetailBinding2(DataBindingComponent root, View rootView) {
    // Twenty-four slots: one root, seven text views and the sixteen id'd views.
    this(root, rootView, ViewDataBinding.mapBindings(root, rootView, 24, sIncludes, sViewsWithIds));
  }

  public ForfaitDetailBinding2(DataBindingComponent root, View rootView, Object[] bindings) {
    super(root, rootView, 0  , (android.widget.TextView) bindings[4], (RecyclerView) bindings[14], (TextView) bindings[2], (androidx.constraintlayout.widget.Guideline) bindings[23], (android.widget.TextView) bindings[10], (androidx.constraintlayout.widget.ConstraintLayout) bindings[15], (android.widget.ImageView) bindings[8], (androidx.constraintlayout.widget.ConstraintLayout) bindings[9], (android.widget.TextView) bindings[12], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[17], (androidx.constraintlayout.widget.ConstraintLayout) bindings[16], (android.widget.ProgressBar) bindings[20], (androidx.constraintlayout.widget.Guideline) bindings[22], (android.widget.TextView) bindings[1], (android.widget.TextView) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[21], (androidx.constraintlayout.widget.ConstraintLayout) bindings[18], (android.widget.TextView) bindings[6], (android.widget.TextView) bindings[19], (android.widget.TextView) bindings[7], (android.view.View) bindings[13]);
    this.titleText.setTag(null);
    this.emptyText.setTag(null);
    // Slot 0 stays in this class rather than going to the superclass.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.priceText.setTag(null);
    this.labelText.setTag(null);
    this.subtitleText.setTag(null);
    this.statusText.setTag(null);
    this.dateText.setTag(null);
    setRootTag(rootView);
    // Runs after all tags are cleared and fields assigned, so the requested pass sees a complete
    // binding.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copy and clear under the lock, so a concurrent invalidateAll() keeps its bit.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // All seven keys are applied under bit 0x1 only, once per invalidateAll().
    if ((dirtyFlags & 0x1L) != 0) {

        TextBindings.setTextViewText(this.titleText, "app_id_275");
        TextBindings.setTextViewText(this.emptyText, "app_w_0719");
        TextBindings.setTextViewText(this.priceText, "app_id_276");
        TextBindings.setTextViewText(this.labelText, "app_id_273");
        TextBindings.setTextViewText(this.subtitleText, "app_id_274");
        TextBindings.setTextViewText(this.statusText, "app_id_287");
        TextBindings.setTextViewText(this.dateText, "app_id_278");
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
        // True from construction until the first pass, since invalidateAll() leaves 0x1 set.
        return mDirtyFlags != 0;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Replaces the initial -1 with the bit executeBindings() tests.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist in this layout, and false tells the caller the value was not used.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never request a rebind.
    return false;
  }
}
