/*
 * Wires the gift-history row's five TextViews into a GiftsHistoryListAdapter.ViewHolder: the
 * constructor looks each one up by id in the row view and stores it in the holder's field, and
 * unbind releases them again. ButterKnife.bind in the holder constructor creates this object, and
 * unbind may run only once.
 */
package ma.inwi.selfcaremobile.adapter.home.club_inwi;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class GiftsHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GiftsHistoryListAdapter.ViewHolder target;

  @UiThread
  public GiftsHistoryListAdapter$ViewHolder_ViewBinding(GiftsHistoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with IllegalStateException, naming the quoted field, when the
    // id is absent from the row or the view found is not a TextView.
    target.date = Utils.findRequiredViewAsType(source, R.id.gift_history_date, "field 'date'", TextView.class);
    target.points = Utils.findRequiredViewAsType(source, R.id.gift_history_points, "field 'points'", TextView.class);
    target.giftHistoryTitle = Utils.findRequiredViewAsType(source, R.id.gift_history_title, "field 'giftHistoryTitle'", TextView.class);
    target.giftHistoryDescription = Utils.findRequiredViewAsType(source, R.id.gift_history_description, "field 'giftHistoryDescription'", TextView.class);
    target.giftHistoryCategory = Utils.findRequiredViewAsType(source, R.id.gift_history_category, "field 'giftHistoryCategory'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GiftsHistoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before nulling the fields makes any second unbind hit the check above.
    this.target = null;

    target.date = null;
    target.points = null;
    target.giftHistoryTitle = null;
    target.giftHistoryDescription = null;
    target.giftHistoryCategory = null;
  }
}
