/*
 * Binds a header layout with a back arrow, an icon and three text views whose texts come from
 * fixed keys passed to TextBindings. The two-argument constructor collects six views into an
 * array, with the back arrow and icon found by id, and hands it to the array constructor. A single
 * dirty bit drives the flow: invalidateAll sets it and requests a rebind, then executeBindings
 * clears it under the lock and writes the three texts. No variables are accepted.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.ViewIds;
import com.eltara.ma.app.common.design.TextBindings;

public class HeaderIconBinding extends ToolbarBinding2 {
  public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
  public static final SparseIntArray viewsWithIds;
  public final ConstraintLayout rootLayout;
  public long dirtyFlags;
  
  static
  {
    // Maps view ids to array slots: back_arrow goes to slot 4 and icon to slot 5, while slots 0 to
    // 3 are filled from the layout itself.
    SparseIntArray ids = new SparseIntArray();
    viewsWithIds = ids;
    ids.put(ViewIds.back_arrow, 4);
    viewsWithIds.put(ViewIds.icon, 5);
  }
  
  public HeaderIconBinding(DataBindingComponent bindingComponent, View root)
  {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includedLayouts, viewsWithIds));
  }
  
  @Override
  public void executeBindings()
  {
    long dirty;
    synchronized (this)
    {
      // Reading and clearing under the same lock keeps concurrent invalidations intact. A
      // concurrent invalidateAll either lands before the read and is handled in this pass, or
      // lands after it and leaves the flag set for the next pass.
      dirty = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    long textDirty = 1;
    textDirty &= dirty;
    if (textDirty != 0)
    {
      // Runs only when bit 0 is set, which only invalidateAll does, so the texts are written once
      // per invalidation.
      TextBindings.setTextViewText(this.textView1, "app_not_021");
      TextBindings.setTextViewText(this.textView2, "app_not_022");
      TextBindings.setTextViewText(this.textView3, "app_not_020");
    }
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this) {
      return dirtyFlags != 0L;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.dirtyFlags = 1;
    }
    requestRebind();
  }
  
  public HeaderIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings)
  {
    super(bindingComponent, root, 0, (ImageButton)bindings[4], (TextView)bindings[2], (ImageView)bindings[5], (TextView)bindings[3], (TextView)bindings[1]);
    // Replaced by 1 in the invalidateAll call at the end of this constructor, before any binding
    // pass reads it.
    this.dirtyFlags = -1;
    // Removes the layout tag used for mapping now that the view is held in a field.
    this.textView1.setTag(null);
    this.rootLayout = ((ConstraintLayout)bindings[0]);
    this.rootLayout.setTag(null);
    this.textView2.setTag(null);
    this.textView3.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Always false, because this binding accepts no variables.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
