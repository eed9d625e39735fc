/*
 * Wires the points-balance row into a PointsBalanceListAdapter.ViewHolder: the constructor looks
 * up the date, title, points and valid-date TextViews, the icon ImageView and three divider Views
 * by id and stores them in the holder, and unbind nulls all eight. ButterKnife.bind in the holder
 * constructor creates this object, and unbind may run only once.
 */
package ma.inwi.selfcaremobile.adapter.home.club_inwi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class PointsBalanceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public PointsBalanceListAdapter.ViewHolder target;

  @UiThread
  public PointsBalanceListAdapter$ViewHolder_ViewBinding(PointsBalanceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.gift_balance_date, "field 'date'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.gifts_balance_points_icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.gift_balance_point_title, "field 'title'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.points, "field 'points'", TextView.class);
    target.validDate = Utils.findRequiredViewAsType(source, R.id.valid_date, "field 'validDate'", TextView.class);
    // The three dividers are fetched untyped with findRequiredView, which fails only when the id
    // is absent from the row.
    target.topDivider = Utils.findRequiredView(source, R.id.top_divider, "field 'topDivider'");
    target.bottomDivider = Utils.findRequiredView(source, R.id.bottom_divider, "field 'bottomDivider'");
    target.interDivider = Utils.findRequiredView(source, R.id.inter_divider, "field 'interDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsBalanceListAdapter.ViewHolder target = this.target;
    // The target reference is dropped first, so repeating unbind throws here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.icon = null;
    target.title = null;
    target.points = null;
    target.validDate = null;
    target.topDivider = null;
    target.bottomDivider = null;
    target.interDivider = null;
  }
}
