/*
 * Binds a layout with a back arrow, two progress bars, a step number view, router and mobile
 * containers with images and number values, two guidelines, and seven text views that receive
 * fixed string literals. The constructor maps twenty slots, hands nineteen typed views to the
 * superclass and keeps the root layout. It then clears the bound views' tags and calls
 * invalidateAll(), which sets bit 0x1 and requests a rebind. executeBindings() copies and clears
 * the flags under the instance lock and writes the seven texts only when that bit was set.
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

public class MobileLineStepBinding extends UsageDetailBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The twelve ids fill slots 8 to 19, including both progress and progres. Slot 0 is the root and
   * slots 1 to 7 are the seven text views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(ViewIds.back_arrow, 8);
    sViewsWithIds.put(ViewIds.progress, 9);
    sViewsWithIds.put(ViewIds.step_number_textView, 10);
    sViewsWithIds.put(ViewIds.router_container, 11);
    sViewsWithIds.put(ViewIds.phone_number_value_text_view, 12);
    sViewsWithIds.put(ViewIds.router_imageView, 13);
    sViewsWithIds.put(ViewIds.mobile_container, 14);
    sViewsWithIds.put(ViewIds.line_number_value_text_view, 15);
    sViewsWithIds.put(ViewIds.smart_phone_imageView, 16);
    sViewsWithIds.put(ViewIds.guideline_top, 17);
    sViewsWithIds.put(ViewIds.bottom_guideLine, 18);
    sViewsWithIds.put(ViewIds.progres, 19);
  }

  public MobileLineStepBinding(DataBindingComponent root, View rootView) {
    // Twenty slots: the root, seven text views and the twelve id'd views.
    this(root, rootView, ViewDataBinding.mapBindings(root, rootView, 20, sIncludes, sViewsWithIds));
  }

  public MobileLineStepBinding(DataBindingComponent root, View rootView, Object[] bindings) {
    super(root, rootView, 0  , (android.widget.TextView) bindings[1], (android.widget.ImageView) bindings[8], (androidx.constraintlayout.widget.Guideline) bindings[18], (android.widget.TextView) bindings[6], (TextView) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[17], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[15], (androidx.constraintlayout.widget.ConstraintLayout) bindings[14], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[7], (android.widget.TextView) bindings[5], (android.widget.TextView) bindings[12], (android.widget.ProgressBar) bindings[19], (android.widget.ProgressBar) bindings[9], (androidx.constraintlayout.widget.ConstraintLayout) bindings[11], (android.widget.ImageView) bindings[13], (android.widget.ImageView) bindings[16], (TextView) bindings[10]);
    this.titleText.setTag(null);
    this.label1Text.setTag(null);
    this.label2Text.setTag(null);
    this.label3Text.setTag(null);
    // Slot 0 is the root layout, kept in this class rather than passed to the superclass.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.label5Text.setTag(null);
    this.label6Text.setTag(null);
    this.label7Text.setTag(null);
    setRootTag(rootView);
    // Runs after every field assignment and tag reset, so the scheduled pass finds all seven text
    // views in place.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copy and clear under the lock, so a concurrent invalidateAll() keeps its bit for the next
      // pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // With flags at -1 or 0x1 the test passes and all seven writes run. After the reset the value
    // is 0 and they are skipped until invalidateAll() runs again.
    if ((dirtyFlags & 0x1L) != 0) {

        TextBindings.setTextViewText(this.titleText, "app_w_0152");
        TextBindings.setTextViewText(this.label1Text, "app_w_0066");
        TextBindings.setTextViewText(this.label2Text, "app_w_0063");
        TextBindings.setTextViewText(this.label3Text, "app_w_0064");
        TextBindings.setTextViewText(this.label5Text, "app_w_0026");
        TextBindings.setTextViewText(this.label6Text, "app_w_0041");
        TextBindings.setTextViewText(this.label7Text, "app_w_0339");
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
        // Narrows the initial -1 to the one bit executeBindings() reads.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared here, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change requests a rebind.
    return false;
  }
}
