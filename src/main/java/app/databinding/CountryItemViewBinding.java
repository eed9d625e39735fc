/*
 * Binds a CountryItem to a single Chip that is also the layout root. setItem stores the item and
 * marks it dirty, and executeBindings later passes the item's Arabic and French labels to
 * TextBindings.setChipTextByLanguage. Setters and executeBindings share mDirtyFlags and read and
 * clear it under the binding's own lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.data.models.myLine.CountryItem;

public class CountryItemViewBinding extends SelectedCountryBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  public static final SparseIntArray sViewsWithIds = null;

  /**
   * Starts with every bit set. The constructor's invalidateAll then replaces it with 0x2, so bit
   * 0x1 marks a new item and 0x2 marks a full refresh.
   */
  public long mDirtyFlags = -1;

  public CountryItemViewBinding(DataBindingComponent bindingComponent, View root) {
    // Passes one slot and no ID map, so only the root chip at slot 0 is collected.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  public CountryItemViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (Chip)bindings[0]);
    this.chip.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void setItem(@Nullable CountryItem value) {
    this.countryItem = value;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Flags are cleared under the lock before binding, so a setItem that arrives mid-pass sets
      // its bit again and is bound on the next pass.
      mDirtyFlags = 0;
    }
    CountryItem item = countryItem;
    java.lang.String itemLabelFr = null;
    java.lang.String itemLabelAr = null;

    if ((dirtyFlags & 0x3L) != 0) {

      // With a null item both labels stay null and are still handed to the chip helper below.
      if (item != null) {
        // read item.labelFr
        itemLabelFr = item.getLabelFr();
        // read item.labelAr
        itemLabelAr = item.getLabelAr();
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      TextBindings.setChipTextByLanguage(this.chip, itemLabelAr, itemLabelFr);
    }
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
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (14 == variableId) {
      setItem((CountryItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call registers zero local fields, so no observed field changes are ever reported.
    return false;
  }
}
