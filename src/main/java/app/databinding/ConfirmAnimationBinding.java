/*
 * Binds a confirmation layout with a Lottie animation view, its container, a confirm button and
 * three text views, and fills the texts with fixed string literals. Construction maps the tree
 * into seven slots and passes the typed views to the superclass. It then clears the tags on the
 * texts and the root, registers the binding on the root and calls invalidateAll(). That call sets
 * bit 0x1 under the instance lock and requests a rebind, and executeBindings() takes and clears
 * that bit.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class ConfirmAnimationBinding extends LottieLayoutBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * The three ids take slots 4 to 6. Slot 0 is the root layout and slots 1 to 3 are the three text
   * views written in executeBindings().
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  public final ConstraintLayout rootLayout;

  public long mDirtyFlags = -1;

  static {
    sViewsWithIds.put(ViewIds.animation_container, 4);
    sViewsWithIds.put(ViewIds.animationView, 5);
    sViewsWithIds.put(ViewIds.confirm_Btn, 6);
  }

  public ConfirmAnimationBinding(DataBindingComponent root, View rootView) {
    this(root, rootView, ViewDataBinding.mapBindings(root, rootView, 7, sIncludes, sViewsWithIds));
  }

  public ConfirmAnimationBinding(DataBindingComponent root, View rootView, Object[] bindings) {
    super(root, rootView, 0  , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4], (com.airbnb.lottie.LottieAnimationView) bindings[5], (android.widget.TextView) bindings[3], (android.widget.RelativeLayout) bindings[6], (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[1]);
    this.messageText.setTag(null);
    this.titleText.setTag(null);
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.footerText.setTag(null);
    setRootTag(rootView);
    invalidateAll();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      // Copy and reset under the lock, so an invalidateAll() after the copy is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The three texts are written once per invalidateAll(). Passes with the bit clear leave them
    // untouched.
    if ((dirtyFlags & 0x1L) != 0) {

        TextBindings.setTextViewText(this.messageText, "app_id_439");
        TextBindings.setTextViewText(this.titleText, "app_id_438");
        TextBindings.setTextViewText(this.footerText, "app_id_437");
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
        // Replaces the initial -1 with the one bit executeBindings() tests, and
        // hasPendingBindings() stays true until the next pass clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables are declared for this layout, so false is returned for every id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, so a field change never triggers a rebind here.
    return false;
  }
}
