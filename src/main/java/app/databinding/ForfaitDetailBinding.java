/*
 * Binds a detail screen layout with fifteen mapped views and no variables. The views are a
 * ConstraintLayout root, further containers, a RecyclerView, an icon, a separator and several text
 * views, of which two get fixed text keys. The short constructor maps the tree with mapBindings.
 * The long one passes all fifteen slots to the superclass, clears the tags on the root and the two
 * keyed texts, stores the binding on the root and calls invalidateAll, which sets dirty bit 0 and
 * requests a rebind. executeBindings takes and clears the flags under the lock and, with bit 0
 * set, passes one key to each keyed text through TextBindings.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.R;

public class ForfaitDetailBinding extends DetailScreenBinding2 {

  public static final ViewDataBinding.IncludedLayouts includes = null;

  public static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();
  static {
    viewsWithIds.put(R.id.top_container, 3);
    viewsWithIds.put(R.id.price_cl, 4);
    viewsWithIds.put(R.id.promo, 5);
    viewsWithIds.put(R.id.text_view_original_cash_amount, 6);
    viewsWithIds.put(R.id.price, 7);
    viewsWithIds.put(R.id.title_text, 8);
    viewsWithIds.put(R.id.title_second_text, 9);
    viewsWithIds.put(R.id.textView20, 10);
    viewsWithIds.put(R.id.icon_drop_down, 11);
    viewsWithIds.put(R.id.descriptionContainer, 12);
    viewsWithIds.put(R.id.view, 13);
    viewsWithIds.put(R.id.forfait_detail_list, 14);
  }

  public ForfaitDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Fifteen slots: 0 for the root, 3 to 14 from the id table, and 1 and 2, which are absent from
    // the table, filled by mapBindings from binding tags.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
  }
  public ForfaitDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order follows the superclass constructor, not slot order. Swapping two casts of
    // the same view type would still compile but would wire the wrong views to those fields.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
        , (android.widget.TextView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[14]
        , (android.widget.ImageView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[13]
        );
    // containerLayout belongs to the superclass and is filled from slot 0 by the super call, so it is
    // already set when this line runs.
    this.containerLayout.setTag(null);
    this.titleText.setTag(null);
    this.subtitleText.setTag(null);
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
  public boolean setVariable(int variableId, Object variable)  {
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // Nothing sets flags except invalidateAll and the all-ones starting value, both of which
    // include bit 0, so the texts are written on the first pass after each invalidation and
    // skipped otherwise.
    if ((dirtyFlags & 0x1L) != 0) {
      com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.titleText, "app_sub_117");
      com.eltara.ma.app.common.design.TextBindings.setTextViewText(this.subtitleText, "app_sub_011");
    }
  }
  // dirty flag
  public  long mDirtyFlags = 0xffffffffffffffffL;
}
