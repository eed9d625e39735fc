/*
 * Binds the text and the background layout of a canal grid cell holder. The constructor looks up
 * the label TextView and the RelativeLayout in the cell view and assigns them to the holder.
 * unbind clears both fields and the stored target, and a second unbind call throws
 * IllegalStateException.
 */
package ma.inwi.selfcaremobile.adapter.home.adsl;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class CanalGridViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CanalGridViewAdapter.ViewHolder target;

  @UiThread
  public CanalGridViewAdapter$ViewHolder_ViewBinding(CanalGridViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.canalText = Utils.findRequiredViewAsType(source, R.id.canal_grid_item_text, "field 'canalText'", TextView.class);
    // The layout is fetched as a RelativeLayout, so the cell layout's root for this id must be of
    // that type.
    target.layout = Utils.findRequiredViewAsType(source, R.id.canal_grid_item_layout, "field 'layout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CanalGridViewAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.canalText = null;
    target.layout = null;
  }
}
