/*
 * Binds a nine-view layout onto ToolbarItemBinding2 and writes two fixed texts through
 * TextBindings. The constructor maps the views and keeps the root ConstraintLayout in a field of
 * its own. It then clears the binding tags, tags the root and marks the binding dirty. The data
 * binding cycle later calls executeBindings, which applies both texts once for each invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class ImageSlideBinding2 extends ToolbarItemBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Slots 3 to 8 come from view ids. Slots 0 to 2 have no id entry and are found by mapBindings
   * from the layout's binding tags.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.click_container, 3);
    sViewsWithIds.put(ViewIds.img_slide, 4);
    sViewsWithIds.put(ViewIds.back_arrow, 5);
    sViewsWithIds.put(ViewIds.icon, 6);
    sViewsWithIds.put(ViewIds.confirmation_btn, 7);
    sViewsWithIds.put(ViewIds.textView16, 8);
  }

  /**
   * The layout root from slot 0. It is not passed to the superclass, so only this class holds it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public long mDirtyFlags = -1L;

  public ImageSlideBinding2(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots cover indices 0 to 8; every index in sViewsWithIds must stay below that count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }
  public ImageSlideBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.RelativeLayout) bindings[3]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[7]
        , (android.widget.ImageView) bindings[6]
        , (android.view.View) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the binding tags that were used to locate these views, now that the views are held in
    // fields.
    this.mboundView0.setTag(null);
    this.subtitleText.setTag(null);
    this.actionText.setTag(null);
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
        // Empty switch: no observable field is tracked, so a field change never triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

  @Override
  public void executeBindings() {
    // Reads and resets the flags under the lock. An invalidateAll that runs concurrently then sets
    // a fresh flag that the next pass will see, instead of having it wiped by this pass.
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
        // Example: right after construction the flag is 0x1, so both texts are set and the flag
        // drops to 0. A second pass without another invalidateAll finds 0 and skips the writes.
        if ((dirtyFlags & 0x1L) != 0) {
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.subtitleText, "app_sub_258");
            com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.actionText, "app_sub_263");
        }
  }
}
