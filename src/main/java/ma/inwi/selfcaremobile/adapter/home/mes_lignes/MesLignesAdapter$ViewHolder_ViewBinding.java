/*
 * Wires the four view fields of MesLignesAdapter.ViewHolder to their views in an inflated row and
 * clears them again on unbind. ButterKnife.bind in the holder's constructor leads to this class.
 * The constructor fills the fields and unbind releases them, once only.
 */
package ma.inwi.selfcaremobile.adapter.home.mes_lignes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import ma.inwi.selfcaremobile.R;

public class MesLignesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MesLignesAdapter.ViewHolder target;

  @UiThread
  public MesLignesAdapter$ViewHolder_ViewBinding(MesLignesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the row layout lacks the id or holds
    // a view of another type.
    target.LinesItemTitle = Utils.findRequiredViewAsType(source, R.id.lines_item_title, "field 'LinesItemTitle'", TextView.class);
    target.LinesitemDelete = Utils.findRequiredViewAsType(source, R.id.lines_item_delete, "field 'LinesitemDelete'", ImageView.class);
    target.LinesitemImg = Utils.findRequiredViewAsType(source, R.id.lines_item_img, "field 'LinesitemImg'", ImageView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MesLignesAdapter.ViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw here instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.LinesItemTitle = null;
    target.LinesitemDelete = null;
    target.LinesitemImg = null;
    target.loader = null;
  }
}
