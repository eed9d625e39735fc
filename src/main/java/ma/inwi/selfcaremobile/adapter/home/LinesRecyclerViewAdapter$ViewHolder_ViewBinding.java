/*
 * Attaches the number label, type icon and selection marker of one row in the lines list to their
 * views inside the row, and detaches them in unbind. Each lookup is required and throws if the id
 * is missing or, for the typed fields, if the view is of another class.
 */
package ma.inwi.selfcaremobile.adapter.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class LinesRecyclerViewAdapter$ViewHolder_ViewBinding implements Unbinder {
  public LinesRecyclerViewAdapter.ViewHolder target;

  @UiThread
  public LinesRecyclerViewAdapter$ViewHolder_ViewBinding(LinesRecyclerViewAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.numero = Utils.findRequiredViewAsType(source, R.id.home_top_recycler_view_row_numero, "field 'numero'", TextView.class);
    target.image = Utils.findRequiredViewAsType(source, R.id.home_top_recycler_view_row_image, "field 'image'", ImageView.class);
    // lineIndicateur is only found, not cast, so any view type works for it.
    target.lineIndicateur = Utils.findRequiredView(source, R.id.line_indicateur, "field 'lineIndicateur'");
  }

  @Override
  @CallSuper
  public void unbind() {
    LinesRecyclerViewAdapter.ViewHolder target = this.target;
    // Guards against unbinding twice, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.numero = null;
    target.image = null;
    target.lineIndicateur = null;
  }
}
