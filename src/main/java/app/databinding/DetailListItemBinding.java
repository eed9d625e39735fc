/*
 * Concrete binding for the detail list item layout. The two-argument constructor maps its views
 * into an array, and the array constructor passes them to DetailPanelBinding and calls
 * invalidateAll(). That call stores the flag value 2 and requests a rebind, after which
 * executeBindings() writes a fixed string into secondaryText. With no variables or observed
 * fields, invalidateAll() is the only trigger.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class DetailListItemBinding extends DetailPanelBinding {
  /**
   * Null because the layout includes no other layouts.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;
  
  /**
   * Maps view ids to slots 2 to 11 of the array built by mapBindings. Slots 0 and 1 are not listed
   * and are filled from the layout's binding tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  
  /**
   * Starts with every bit set, so a rebind counts as pending until the constructor's call to
   * invalidateAll() narrows it to bit 2.
   */
  public long mDirtyFlags = -1L;
  
  static {
    sViewsWithIds.put(ViewIds.top_container, 2);
    sViewsWithIds.put(ViewIds.guideline, 3);
    sViewsWithIds.put(ViewIds.constraintLayout3, 4);
    sViewsWithIds.put(ViewIds.description_text, 5);
    sViewsWithIds.put(ViewIds.unit, 6);
    sViewsWithIds.put(ViewIds.title_text, 7);
    sViewsWithIds.put(ViewIds.icon_drop_down, 8);
    sViewsWithIds.put(ViewIds.descriptionContainer, 9);
    sViewsWithIds.put(ViewIds.view_separate, 10);
    sViewsWithIds.put(ViewIds.detail_list_saveline, 11);
  }
  
  public DetailListItemBinding(DataBindingComponent paramDataBindingComponent, View paramView) {
    // 12 is the array size and must cover every slot the array constructor reads, 0 through 11.
    this(paramDataBindingComponent, paramView, ViewDataBinding.mapBindings(paramDataBindingComponent, paramView, 12, sIncludes, sViewsWithIds));
  }
  
  @Override
  public void executeBindings() {
    long dirtyFlags;
    // Reading and clearing under the lock means a flag set by invalidateAll() on another thread is
    // either handled in this pass or kept for the next one.
    synchronized (this) {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    // The fixed text is only rebound after a full invalidation
    if ((dirtyFlags & 2L) != 0L) {
      TextBindings.setTextViewText(this.secondaryText, "app_id_271");
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Returns true while any bit is left, for example 2 after invalidateAll() until
      // executeBindings() resets it to 0.
      if (this.mDirtyFlags == 0L) {
        return false;
      }
    }
    return true;
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Replaces the flags rather than adding to them. 2 is the only bit executeBindings() tests.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  public DetailListItemBinding(DataBindingComponent paramDataBindingComponent, View paramView, Object[] paramArrayOfObject) {
    // Casts follow the slots: 0 is the root ConstraintLayout, 3 a Guideline, 8 an ImageView and 11
    // a RecyclerView. localFieldCount 0 means no observable field is tracked.
    super(paramDataBindingComponent, paramView, 0, (ConstraintLayout)paramArrayOfObject[4], (ConstraintLayout)paramArrayOfObject[0], (ConstraintLayout)paramArrayOfObject[9], (TextView)paramArrayOfObject[5], (RecyclerView)paramArrayOfObject[11], (Guideline)paramArrayOfObject[3], (ImageView)paramArrayOfObject[8], (TextView)paramArrayOfObject[7], (ConstraintLayout)paramArrayOfObject[2], (TextView)paramArrayOfObject[6], (TextView)paramArrayOfObject[1], (View)paramArrayOfObject[10]);
    // The binding tags on headerLayout and secondaryText are cleared once the views are mapped.
    // setRootTag then ties the root view to this binding.
    this.headerLayout.setTag(null);
    this.secondaryText.setTag(null);
    setRootTag(paramView);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No layout variables exist, so every id is refused with false.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever asks for a rebind.
    return false;
  }
}
