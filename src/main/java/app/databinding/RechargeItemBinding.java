/*
 * Binds a recharge option row to a QrCodeRechargeItem: the subtitle shows the item's final price
 * and the radio button mirrors its selected state. The title gets a fixed key through
 * TextBindings. setItem stores the item, sets bit 0 and requests a rebind, while invalidateAll
 * sets bit 1. executeBindings reads and clears both bits under the lock, recomputes price and
 * check state when either bit is set, and writes the title only for bit 1. setVariable routes
 * variable id 14 to setItem.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import adapters.CheckedAdapter;
import adapters.TextAdapter;

import com.google.android.material.chip.Chip;
import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.data.models.myLine.qrCode.QrCodeRechargeItem;
import com.eltara.ma.app.data.models.recharge.Pricing;

public class RechargeItemBinding extends QrCodeRechargeItemBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  public static final SparseIntArray viewsWithIds;
  
  // bit 0: item changed, bit 1: full rebind
  public long dirtyFlags;
  
  static {
    SparseIntArray ids = new SparseIntArray();
    viewsWithIds = ids;
    ids.put(ViewIds.guideline_020, 4);
    viewsWithIds.put(ViewIds.title, 5);
    viewsWithIds.put(ViewIds.duration, 6);
  }
  
  public RechargeItemBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includedLayouts, viewsWithIds));
  }
  
  @Override
  public void setItem(@Nullable QrCodeRechargeItem rechargeItem) {
    this.mItem = rechargeItem;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    // Uses id 14, the same id setVariable maps to setItem, so observers of this variable are
    // notified before the rebind is requested.
    notifyPropertyChanged(14);
    super.requestRebind();
  }
  
  @Override
  public void executeBindings() {
    long dirty;
    synchronized (this) {
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0L;
    }
    QrCodeRechargeItem rechargeItem = this.mItem;
    boolean priceMissing = false;
    String shownPrice = null;
    // Either bit forces a recompute, so invalidateAll also refreshes the price and check state
    // from the current item.
    long itemDirty = dirty & 3L;
    String finalPrice;
    boolean checked;
    if (itemDirty != 0L) {
      Pricing pricing;
      Boolean selected;
      // A null item or null pricing leaves finalPrice null. A null selected value unboxes to false
      // through safeUnbox.
      if (rechargeItem != null) {
        pricing = rechargeItem.getPricing();
        selected = rechargeItem.isSelected();
      } else {
        selected = null;
        pricing = null;
      }
      if (pricing != null) {
        finalPrice = pricing.getFinalPrice();
      } else {
        finalPrice = null;
      }
      checked = ViewDataBinding.safeUnbox(selected);
      priceMissing = finalPrice == null;
      if (itemDirty != 0L) {
        dirty |= priceMissing ? 8L : 4L;
      }
    } else {
      finalPrice = null;
      checked = false;
    }
    long bindDirty = 3L & dirty;
    if (bindDirty != 0L) {
      // Example: a pricing whose final price is "20" shows "20", while missing pricing or price
      // shows "" instead of null.
      shownPrice = priceMissing ? "" : finalPrice;
    }
    // The title key is rewritten only after invalidateAll (bit 1), not on each setItem.
    if ((dirty & 2L) != 0L) {
      TextBindings.setTextViewText(this.titleText, "app_w_0399");
    }
    if (bindDirty != 0L) {
      TextAdapter.setText(this.subtitleText, shownPrice);
      CheckedAdapter.setChecked(this.radioButton, checked);
    }
  }
  
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return this.dirtyFlags != 0L;
    }
  }
  
  @Override
  public void invalidateAll() {
    synchronized (this) {
      // Sets 2, not 1, because bit 1 both writes the title and, through the mask 3, recomputes the
      // values derived from the item.
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  public RechargeItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (ConstraintLayout)bindings[0], (TextView)bindings[2], (Chip)bindings[6], (Guideline)bindings[4], (TextView)bindings[1], (RadioButton)bindings[3], (TextView)bindings[5]);
    this.dirtyFlags = -1L;
    this.rootLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
    this.radioButton.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Any other id returns false, signalling that the variable does not belong to this binding.
    boolean variableSet = true;
    if (14 == variableId) {
      setItem((QrCodeRechargeItem) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
