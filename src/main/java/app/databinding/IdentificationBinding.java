/*
 * Binds a layout with a header, an image block, three guidelines, an action button and three text
 * views, and fills the button and texts with fixed string literals. The constructor maps ten
 * slots, hands nine typed views to the superclass and keeps the root layout. It then clears the
 * bound views' tags and calls invalidateAll(), which sets bit 0x1 and requests a rebind.
 * executeBindings() copies and clears the flags under the instance lock and writes only when bit
 * 0x1 was set.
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
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public class IdentificationBinding extends HeaderButtonBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The five ids fill slots 5 to 9. Slot 0 is the root layout, slot 3 is the button, and slots 1,
   * 2 and 4 are the three text views.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(ViewIds.header, 5);
    sViewsWithIds.put(ViewIds.img_cl, 6);
    sViewsWithIds.put(ViewIds.guideline_top, 7);
    sViewsWithIds.put(ViewIds.guideline_center, 8);
    sViewsWithIds.put(ViewIds.bottom_guideLine, 9);
  }

  public IdentificationBinding(DataBindingComponent root, View rootView) {
    this(root, rootView, ViewDataBinding.mapBindings(root, rootView, 10, sIncludes, sViewsWithIds));
  }

  public IdentificationBinding(DataBindingComponent root, View rootView, Object[] bindings) {
    super(root, rootView, 0  , (androidx.constraintlayout.widget.Guideline) bindings[9], (TextView) bindings[2], (com.google.android.material.button.MaterialButton) bindings[3], (androidx.constraintlayout.widget.Guideline) bindings[8], (androidx.constraintlayout.widget.Guideline) bindings[7], (EltaRaHeader) bindings[5], (androidx.constraintlayout.widget.ConstraintLayout) bindings[6], (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[1]);
    this.titleText.setTag(null);
    this.actionButton.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.subtitleText.setTag(null);
    this.footerText.setTag(null);
    setRootTag(rootView);
    // Comes after every field assignment, so the scheduled pass can write to all four views.
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copy and reset under the lock, so an invalidateAll() made after the copy is kept.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Flags are -1 or 0x1 after construction, so the first pass writes all four views. Later
    // passes with 0 skip them until invalidateAll().
    if ((dirtyFlags & 0x1L) != 0) {

        TextBindings.setTextViewText(this.titleText, "app_id_071");
            // The button uses the MaterialButton setter instead of the TextView one.
            TextBindings.setMaterialButtonText(this.actionButton, "app_identification_004");
        TextBindings.setTextViewText(this.subtitleText, "app_id_072");
        TextBindings.setTextViewText(this.footerText, "app_id_070");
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
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared, so every id returns false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No fields are observed, so no change triggers a rebind.
    return false;
  }
}
