/*
 * Concrete binding for the otp input layout: six AppCompatEditText fields, a separator and a
 * center view inside a root ConstraintLayout. The two-argument constructor maps the views into a
 * nine-slot array. The array constructor passes them to OtpInputBinding, tags the root and calls
 * invalidateAll(), which sets a flag and requests a rebind. No variables or observed fields exist,
 * so nothing typed into the fields is bound here.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class OtpInputBinding2 extends OtpInputBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Lists slots 1 to 8: the six edit fields at 1, 2, 3, 6, 7 and 8, separator at 4 and the center
   * view at 5. Slot 0, the root, comes from its binding tag.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Every bit is set until the constructor's call to invalidateAll() sets the value to 1.
   */
  public long mDirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(ViewIds.otp_first_number_ET, 1);
    sViewsWithIds.put(ViewIds.otp_second_number_ET, 2);
    sViewsWithIds.put(ViewIds.otp_third_number_ET, 3);
    sViewsWithIds.put(ViewIds.separator, 4);
    sViewsWithIds.put(ViewIds.otp_container_center_view, 5);
    sViewsWithIds.put(ViewIds.otp_fourth_number_ET, 6);
    sViewsWithIds.put(ViewIds.otp_fifth_number_ET, 7);
    sViewsWithIds.put(ViewIds.otp_sixth_number_ET, 8);
  }
  
  public OtpInputBinding2(DataBindingComponent paramDataBindingComponent, View paramView) {
    // 9 is the array size, enough for slots 0 through 8.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 9, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void executeBindings() {
    // Nothing is bound, so this only clears the flags. After it, hasPendingBindings() returns false
    // until invalidateAll() runs again.
    synchronized (this) {
      this.mDirtyFlags = 0L;
      return;
    } 
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Only the value 1 is stored, because executeBindings() clears every bit without testing
      // any.
      this.mDirtyFlags = 1L;
    }
    requestRebind();
  }
  
  public OtpInputBinding2(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // The six edit texts are passed in slot order 7, 1, 6, 2, 8, 3. Slot 5 is cast to a plain View
    // and slot 4 to a FrameLayout.
    super(paramDataBindingComponent, paramView, 0, (View)paramArrayOfObject[5], (AppCompatEditText)paramArrayOfObject[7], (AppCompatEditText)paramArrayOfObject[1], (AppCompatEditText)paramArrayOfObject[6], (ConstraintLayout)paramArrayOfObject[0], (AppCompatEditText)paramArrayOfObject[2], (AppCompatEditText)paramArrayOfObject[8], (AppCompatEditText)paramArrayOfObject[3], (FrameLayout)paramArrayOfObject[4]);
    // Clears the root's binding tag after mapping. setRootTag() then ties the view to this
    // binding.
    this.rootLayout.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variables exist, so every id is refused.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is observed, so nothing here triggers a rebind.
    return false;
  }
}
