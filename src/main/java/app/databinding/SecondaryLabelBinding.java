/*
 * Shows one SecondaryLabel as bulleted text in a single TextView, passing its Ar, En and Fr
 * variants to TextBindings.setTextByLanguage. setLabel stores the label in the inherited label
 * field, sets bit 0 and requests a rebind, while invalidateAll sets bit 1. When either bit is set,
 * executeBindings reads the three variants, replaces each null with an empty string and runs each
 * through TextUtilsKt.prefixBullet. It then hands the results over. setVariable routes id 14 to
 * setLabel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.common.design.TextBindings;
import com.eltara.ma.app.data.models.whatsnew.SecondaryLabel;
import app.image.TextUtilsKt;

public class SecondaryLabelBinding extends WhatsNewFeatureItemBinding {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  
  public static final SparseIntArray viewsWithIds = null;
  
  // bit 0: label changed, bit 1: full rebind
  public long dirtyFlags;
  
  /**
   * The layout's only view, which is also the root; it is taken from slot 0.
   */
  public final TextView labelText;
  
  public SecondaryLabelBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, includedLayouts, viewsWithIds));
  }
  
  @Override
  public void setLabel(@Nullable SecondaryLabel label) {
    this.label = label;
    synchronized (this) {
      this.dirtyFlags |= 0x1L;
    } 
    // Id 14 matches the id that setVariable maps to setLabel.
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
    SecondaryLabel label = this.label;
    String arabicText = null;
    boolean frenchMissing = false;
    long labelDirty = dirty & 3L;
    String secondaryLabelAr;
    String secondaryLabelFr;
    String secondaryLabelEn;
    boolean arabicMissing;
    boolean englishMissing;
    if (labelDirty != 0L) {
      // A null label leaves all three variants null, so each one later becomes an empty string.
      if (label != null) {
        secondaryLabelAr = label.getSecondaryLabelAr();
        secondaryLabelFr = label.getSecondaryLabelFr();
        secondaryLabelEn = label.getSecondaryLabelEn();
      } else {
        secondaryLabelEn = null;
        secondaryLabelAr = null;
        secondaryLabelFr = null;
      }
      arabicMissing = secondaryLabelAr == null;
      frenchMissing = secondaryLabelFr == null;
      englishMissing = secondaryLabelEn == null;
      if (labelDirty != 0L) {
        // Bits above 2 record the outcome of each null check. Later tests use the mask 3, so these
        // bits don't change which steps run.
        dirty |= arabicMissing ? 128L : 64L;
      }
      if ((dirty & 3L) != 0L) {
        dirty |= frenchMissing ? 8L : 4L;
      }
      if ((dirty & 3L) != 0L) {
        dirty |= englishMissing ? 32L : 16L;
      }
    } else {
      secondaryLabelEn = null;
      secondaryLabelAr = null;
      secondaryLabelFr = null;
      englishMissing = false;
      arabicMissing = false;
    }
    long textDirty = dirty & 3L;
    String englishText;
    String frenchText;
    if (textDirty != 0L) {
      // Example: a French variant "Promo" with null Ar and En gives prefixBullet("Promo") for
      // French and prefixBullet("") for the other two.
      String englishValue = englishMissing ? "" : secondaryLabelEn;
      String arabicValue = arabicMissing ? "" : secondaryLabelAr;
      frenchText = TextUtilsKt.prefixBullet(frenchMissing ? "" : secondaryLabelFr);
      englishText = TextUtilsKt.prefixBullet(englishValue);
      arabicText = TextUtilsKt.prefixBullet(arabicValue);
    } else {
      englishText = null;
      frenchText = null;
    }
    if (textDirty != 0L) {
      // Arguments go in the order Ar, En, Fr. This differs from the order the getters were called
      // in, so reordering them here would send a variant to the wrong slot.
      TextBindings.setTextByLanguage(this.labelText, arabicText, englishText, frenchText);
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
      this.dirtyFlags = 2L;
    }
    requestRebind();
  }
  
  /**
   * Passes no views to the superclass, then takes the single TextView from slot 0 itself.
   */
  public SecondaryLabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.dirtyFlags = -1L;
    this.labelText = (TextView)bindings[0];
    this.labelText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    if (14 == variableId) {
      setLabel((SecondaryLabel) variable);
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
