/*
 * Binds a scroll view holding a header with a back button, recto and verso containers with icons
 * and success marks, a preview block with a delete button and image, a progress bar, and six text
 * views that receive fixed string literals. The constructor maps the tree into twenty slots and
 * passes eighteen typed views to the superclass. It keeps the scroll root and one extra text view
 * as its own fields. invalidateAll() sets bit 0x1 and requests a rebind, and executeBindings()
 * consumes that bit once per invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class DocumentCaptureBinding extends MediaCardBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The thirteen ids fill slots 7 to 19. Slot 0 is the scroll root and slots 1 to 6 are the six
   * text views written in executeBindings().
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final androidx.core.widget.NestedScrollView scrollRoot;
  /**
   * Held in this class rather than the superclass, taken from slot 1 of the mapped array.
   */
  public final android.widget.TextView titleText4;

  public long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(ViewIds.header, 7);
    sViewsWithIds.put(ViewIds.backBtn, 8);
    sViewsWithIds.put(ViewIds.frame_icon, 9);
    sViewsWithIds.put(ViewIds.recto_container, 10);
    sViewsWithIds.put(ViewIds.recto_icon, 11);
    sViewsWithIds.put(ViewIds.recto_success, 12);
    sViewsWithIds.put(ViewIds.verso_container, 13);
    sViewsWithIds.put(ViewIds.verso_icon, 14);
    sViewsWithIds.put(ViewIds.verso_success, 15);
    sViewsWithIds.put(ViewIds.preview_cl, 16);
    sViewsWithIds.put(ViewIds.delete, 17);
    sViewsWithIds.put(ViewIds.preview_image, 18);
    sViewsWithIds.put(ViewIds.progress, 19);
  }

  public DocumentCaptureBinding(DataBindingComponent root, View rootView) {
    // Twenty slots: the root, six text views and the thirteen id'd views.
    this(root, rootView, ViewDataBinding.mapBindings(root, rootView, 20, sIncludes, sViewsWithIds));
  }

  public DocumentCaptureBinding(DataBindingComponent root, View rootView, Object[] bindings) {
    super(root, rootView, 0  , (android.widget.ImageButton) bindings[8], (TextView) bindings[6], (android.widget.ImageView) bindings[17], (android.widget.TextView) bindings[3], (android.widget.FrameLayout) bindings[9], (LinearLayout) bindings[7], (androidx.constraintlayout.widget.ConstraintLayout) bindings[16], (android.widget.ImageView) bindings[18], (android.widget.ProgressBar) bindings[19], (android.widget.RelativeLayout) bindings[10], (android.widget.ImageView) bindings[11], (android.widget.TextView) bindings[4], (android.widget.ImageView) bindings[12], (android.widget.TextView) bindings[2], (android.widget.RelativeLayout) bindings[13], (android.widget.ImageView) bindings[14], (android.widget.TextView) bindings[5], (android.widget.ImageView) bindings[15]);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.scrollRoot = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollRoot.setTag(null);
    this.titleText4 = (android.widget.TextView) bindings[1];
    this.titleText4.setTag(null);
    this.firstText.setTag(null);
    this.secondText.setTag(null);
    this.thirdText.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copy and clear under the lock, so an invalidateAll() after the copy is kept.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The initial -1 and the 0x1 set by invalidateAll() both pass this test, so the first pass
    // after construction writes all six texts. Later passes see flags of 0 and skip them.
    if ((dirtyFlags & 0x1L) != 0) {

        TextBindings.setTextViewText(this.titleText, "app_sav_027");
        TextBindings.setTextViewText(this.subtitleText, "app_sav_024");
        TextBindings.setTextViewText(this.titleText4, "app_sav_001");
        TextBindings.setTextViewText(this.firstText, "app_sav_025");
        TextBindings.setTextViewText(this.secondText, "app_sav_023");
        TextBindings.setTextViewText(this.thirdText, "app_sav_026");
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
        // Narrows the initial -1 to the one bit executeBindings() reads.
        mDirtyFlags = 0x1L;
    }
    // Schedules the pass, and hasPendingBindings() reports true until executeBindings() resets the
    // flags.
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared for this layout, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
