/*
 * Binds a 23-slot password form layout onto InputFormBinding7 and fills its texts and hints from
 * fixed string keys. The constructor lets mapBindings find slots 11 to 22 by view id and slots 0
 * to 10 by binding tag. It passes 22 slots to the superclass, keeps the root itself, clears the
 * tags of the views it writes to and schedules a binding pass. executeBindings then writes ten
 * texts and hints through TextBindings once for each invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class ResetPasswordBinding extends InputFormBinding7 {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 11 to 22. For example, error_ic goes to slot 18, which the constructor casts
   * to ImageView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.click_container, 11);
    sViewsWithIds.put(ViewIds.img_slide, 12);
    sViewsWithIds.put(ViewIds.back_arrow, 13);
    sViewsWithIds.put(ViewIds.initial_container, 14);
    sViewsWithIds.put(ViewIds.password_input_container, 15);
    sViewsWithIds.put(ViewIds.new_password_input_container, 16);
    sViewsWithIds.put(ViewIds.confirm_password_input_container, 17);
    sViewsWithIds.put(ViewIds.error_ic, 18);
    sViewsWithIds.put(ViewIds.verif_cl, 19);
    sViewsWithIds.put(ViewIds.verif1_cl, 20);
    sViewsWithIds.put(ViewIds.img_verif_1, 21);
    sViewsWithIds.put(ViewIds.message_error_text_view, 22);
  }

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * All bits are set at first; the constructor's invalidateAll replaces the value with 0x1 before
   * any binding pass runs.
   */
  public long mDirtyFlags = -1L;

  public ResetPasswordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds));
  }
  public ResetPasswordBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed out of numeric order, so each position must match the superclass's
    // parameter order, and each cast must match the real view type. A mismatched cast throws
    // ClassCastException here. Slot 0 is not passed on and is held only in mboundView0.
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[13]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.TextView) bindings[10]
        , (com.google.android.material.textfield.TextInputEditText) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
        , (com.google.android.material.textfield.TextInputLayout) bindings[7]
        , (android.widget.ImageView) bindings[18]
        , (android.view.View) bindings[12]
        , (android.widget.ImageView) bindings[21]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
        , (android.widget.TextView) bindings[22]
        , (com.google.android.material.textfield.TextInputEditText) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
        , (com.google.android.material.textfield.TextInputLayout) bindings[5]
        , (com.google.android.material.textfield.TextInputEditText) bindings[3]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
        , (com.google.android.material.textfield.TextInputLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[9]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The ten views cleared here are exactly the ten that executeBindings writes to. Their tags
    // are dropped once the views are held in fields.
    this.titleText.setTag(null);
    this.firstInput.setTag(null);
    this.firstInputLayout.setTag(null);
    this.secondInput.setTag(null);
    this.secondInputLayout.setTag(null);
    this.thirdInput.setTag(null);
    this.thirdInputLayout.setTag(null);
    this.thirdTitleText.setTag(null);
    this.errorText.setTag(null);
    this.helperText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // Stores nothing and reports true for any variable id.
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Empty switch: no observable field is tracked, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

  @Override
  public void executeBindings() {
    // The flags are read and reset under the lock, and then bit 0x1 gates the writes. As a result,
    // the texts are set once after construction and again only after each invalidateAll.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        if ((dirtyFlags & 0x1L) != 0) {
            // The strings are keys handed to TextBindings. All three inputs share one hint key,
            // and secondInputLayout and thirdTitleText share another.
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_w_0468");
            com.eltara.ma.app.common.design.TextBindings.setTextInputEditHint(this.firstInput, "app_w_0046");
            // Each TextInputLayout gets setTextInputHint, while its inner edit text gets
            // setTextInputEditHint. Each of the three input pairs therefore receives two separate
            // hint calls.
            com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.firstInputLayout, "app_w_0462");
            com.eltara.ma.app.common.design.TextBindings.setTextInputEditHint(this.secondInput, "app_w_0046");
            com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.secondInputLayout, "app_w_0461");
            com.eltara.ma.app.common.design.TextBindings.setTextInputEditHint(this.thirdInput, "app_w_0046");
            com.eltara.ma.app.common.design.TextBindings.setTextInputHint(this.thirdInputLayout, "app_w_0460");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.thirdTitleText, "app_w_0461");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.errorText, "app_w_0459");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.helperText, "app_w_0463");
        }
  }
}
