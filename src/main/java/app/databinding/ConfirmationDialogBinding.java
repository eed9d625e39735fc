/*
 * Binds a fixed ten-view layout onto CardItemBinding2 and carries no data variables. The
 * constructor has mapBindings fill a ten-slot array, using sViewsWithIds to place each view that
 * has an id. It then casts the slots into the superclass's view fields, tags the root and marks
 * the binding dirty. The dirty flag only drives the data binding refresh cycle: executeBindings
 * clears it without writing a value to any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;

public class ConfirmationDialogBinding extends CardItemBinding2 {
  public static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view id to its slot in the bindings array. Slots must be distinct and below the 10
   * passed to mapBindings; for example icon goes to slot 3, which the constructor casts to
   * ImageView.
   */
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(ViewIds.all_container, 1);
    sViewsWithIds.put(ViewIds.top_container, 2);
    sViewsWithIds.put(ViewIds.icon, 3);
    sViewsWithIds.put(ViewIds.title, 4);
    sViewsWithIds.put(ViewIds.subtitle, 5);
    sViewsWithIds.put(ViewIds.descriptionContainer, 6);
    sViewsWithIds.put(ViewIds.divider, 7);
    sViewsWithIds.put(ViewIds.confirmation_btn, 8);
    sViewsWithIds.put(ViewIds.confirmationText, 9);
  }

  /**
   * Starts with all bits set, so hasPendingBindings is true even before the constructor's
   * invalidateAll replaces the value with 0x1.
   */
  public long mDirtyFlags = -1L;

  public ConfirmationDialogBinding(@NonNull DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  public ConfirmationDialogBinding(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Each cast must match the view actually found at that slot, or construction throws
    // ClassCastException. Slot 0 has no id entry and is filled by mapBindings from the layout's
    // binding tags.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatCheckBox) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (com.google.android.material.card.MaterialCardView) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
        , (android.view.View) bindings[7]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
        );
    this.cardView.setTag(null);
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
    boolean variableSet = true;
      return variableSet;
  }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

  @Override
  public void executeBindings() {
    synchronized(this) {
        // Only resets the flag; no view takes a bound value here, so a binding pass leaves the
        // screen unchanged.
        mDirtyFlags = 0;
    }
  }
}
