/*
 * Binds the six view fields of GamesListAdapter.ViewHolder to the views of a games row and clears
 * them again on unbind. This is the path ButterKnife.bind takes from the holder's constructor.
 */
package ma.inwi.selfcaremobile.adapter.home.mes_services;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import ma.inwi.selfcaremobile.R;

public class GamesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GamesListAdapter.ViewHolder target;

  @UiThread
  public GamesListAdapter$ViewHolder_ViewBinding(GamesListAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each typed lookup throws an exception naming the field when the id is absent or the view has
    // another type.
    target.gamesItemLabel = Utils.findRequiredViewAsType(source, R.id.games_item_label, "field 'gamesItemLabel'", TextView.class);
    target.gamesItemIcon = Utils.findRequiredViewAsType(source, R.id.games_item_icon, "field 'gamesItemIcon'", ImageView.class);
    target.redirectIcon = Utils.findRequiredViewAsType(source, R.id.redirect_icon, "field 'redirectIcon'", ImageView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    target.gamesItemLayout = Utils.findRequiredViewAsType(source, R.id.games_item, "field 'gamesItemLayout'", RelativeLayout.class);
    // The divider is a plain View and needs no cast, so the untyped lookup is used; it still fails
    // if the id is absent.
    target.divider = Utils.findRequiredView(source, R.id.divider_game, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    GamesListAdapter.ViewHolder target = this.target;
    // target is nulled before the fields are cleared, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gamesItemLabel = null;
    target.gamesItemIcon = null;
    target.redirectIcon = null;
    target.loader = null;
    target.gamesItemLayout = null;
    target.divider = null;
  }
}
