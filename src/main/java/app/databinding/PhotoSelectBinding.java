/*
 * Concrete binding for a photo selection layout; it extends ButtonsBinding and fills it from a
 * view array. The short constructor lets ViewDataBinding.mapBindings walk the root into a 15-slot
 * array, using viewIds for views found by ID. The long constructor hands slots to the parent,
 * clears tags on views that carry expressions, tags the root and marks everything dirty.
 * executeBindings then writes fixed strings into five text views through TextBindings whenever bit
 * 0x1 of dirtyFlags is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class PhotoSelectBinding extends ButtonsBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts;

  /**
   * Slots 6 to 14 come from these IDs. Slots 0 to 5 are filled by mapBindings from views the
   * layout tags for binding, with the root in slot 0.
   */
  public static final SparseIntArray viewIds;

  static {
    includedLayouts = null;
    // views without expressions, mapped to their index in the bindings array
    viewIds = new SparseIntArray();
    viewIds.put(ViewIds.click_container, 6);
    viewIds.put(ViewIds.img_slide, 7);
    viewIds.put(ViewIds.back_arrow, 8);
    viewIds.put(ViewIds.initial_container, 9);
    viewIds.put(ViewIds.separator_rl, 10);
    viewIds.put(ViewIds.select_photo_cl, 11);
    viewIds.put(ViewIds.img_select, 12);
    viewIds.put(ViewIds.delete_btn, 13);
    viewIds.put(ViewIds.close, 14);
  }

  /**
   * Starts at -1L, all bits set, so the binding counts as pending until the constructor's
   * invalidateAll narrows it to 0x1L.
   */
  public long dirtyFlags = -1L;

  // views
  public final ConstraintLayout rootLayout3;

  public final TextView captionText;

  public PhotoSelectBinding(final DataBindingComponent bindingComponent, final View root) {
    // The array size 15 must exceed 14, the highest index used in viewIds and in the casts of the
    // next constructor.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includedLayouts, viewIds));
  }

  public PhotoSelectBinding(final DataBindingComponent bindingComponent, final View root,
      final Object[] bindings) {
    super(bindingComponent, root, 0, (TextView) bindings[5], (ImageButton) bindings[8], (RelativeLayout) bindings[6], (MaterialButton) bindings[13], (ImageView) bindings[12], (View) bindings[7], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[11], (TextView) bindings[4], (MaterialButton) bindings[2], (RelativeLayout) bindings[10], (TextView) bindings[1], (ImageView) bindings[14]);
    // Clears the binding marker tag that mapBindings used to find this view; the following
    // setTag(null) calls do the same for the other views with expressions.
    this.titleView.setTag(null);
    this.rootLayout3 = (ConstraintLayout) bindings[0];
    this.rootLayout3.setTag(null);
    this.captionText = (TextView) bindings[3];
    this.captionText.setTag(null);
    this.subtitle.setTag(null);
    this.secondaryButton.setTag(null);
    this.footerText.setTag(null);
    setRootTag(root);
    // Sets the dirty bit and schedules a rebind, so the texts are applied on the next frame or on
    // executePendingBindings.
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
    // Reads and resets the flags under the lock. An invalidateAll arriving while views are being
    // updated then sets a fresh bit and triggers another pass instead of being lost.
    synchronized (this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    // Only bit 0x1 is used. After invalidateAll the flags are 0x1, so all five texts are set; with
    // 0 nothing changes.
    if ((dirtyFlags & 0x1L) != 0) {
      TextBindings.setTextViewText(this.titleView, "app_w_0455");
      TextBindings.setTextViewText(this.captionText, "app_w_0452");
      TextBindings.setTextViewText(this.subtitle, "app_w_0453");
      TextBindings.setMaterialButtonText(this.secondaryButton, "app_w_0451");
      TextBindings.setTextViewText(this.footerText, "app_w_0450");
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // The layout declares no variables, so every id is rejected with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are tracked, since the local field count passed up is 0, so no field
    // change ever requests a rebind.
    return false;
  }
}
