/*
 * Binds the three row views of a CommonLinesRecyclerViewAdapter.ViewHolder from an inflated row
 * and clears them again on unbind; the ButterKnife.bind call in the ViewHolder constructor leads
 * here.
 */
package ma.inwi.selfcaremobile.adapter.home.common;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.ViewIds;

public class CommonLinesRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CommonLinesRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public CommonLinesRecyclerViewAdapter$ViewHolder_ViewBinding(CommonLinesRecyclerViewAdapter.ViewHolder target,
      View source) {
    // The target is kept so that unbind can later null the fields of this same holder.
    this.target = target;

    // Each lookup is required: if the row layout lacks one of these ids, ButterKnife throws
    // instead of leaving the field null.
    target.numero = Utils.findRequiredViewAsType(source, ViewIds.home_top_recycler_view_row_numero, "field 'numero'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, ViewIds.home_top_recycler_view_row_image, "field 'image'", ImageView.class);
    target.lineIndicateur = Utils.findRequiredView(source, ViewIds.line_indicateur, "field 'lineIndicateur'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CommonLinesRecyclerViewAdapter.ViewHolder target = this.target;
    // A second unbind on the same binding throws, because the first one already dropped the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numero = null;
    target.image = null;
    target.lineIndicateur = null;
  }
}
