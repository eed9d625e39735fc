/*
 * Binds the nine row views of a call history item into its view holder from the inflated row
 * layout, then sets them back to null on unbind. Five views are cast to TextView or ImageView; the
 * four bar views stay plain Views because the adapter only changes their visibility. As with the
 * header binding, clearing the target first makes a second unbind throw.
 */
package ma.inwi.selfcaremobile.adapter.home.call_history;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class CallHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public CallHistoryListAdapter.ViewHolder target;

  @UiThread
  public CallHistoryListAdapter$ViewHolder_ViewBinding(CallHistoryListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is absent from the layout, so the row
    // layout must contain every id used here.
    target.callDate = Utils.findRequiredViewAsType(source, R.id.call_history_item_date, "field 'callDate'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.call_history_item_number, "field 'number'", TextView.class);
    target.incomingOutcomingcall = Utils.findRequiredViewAsType(source, R.id.call_history_item_incoming_outcoming_call, "field 'incomingOutcomingcall'", TextView.class);
    target.duration = Utils.findRequiredViewAsType(source, R.id.call_history_item_duration, "field 'duration'", TextView.class);
    target.imageCall = Utils.findRequiredViewAsType(source, R.id.call_history_item_image_type, "field 'imageCall'", ImageView.class);
    target.fullBar = Utils.findRequiredView(source, R.id.call_history_item_fullbar, "field 'fullBar'");
    target.bottomBar = Utils.findRequiredView(source, R.id.call_history_item_bottombar, "field 'bottomBar'");
    target.topBar = Utils.findRequiredView(source, R.id.call_history_item_topbar, "field 'topBar'");
    target.demibar = Utils.findRequiredView(source, R.id.call_history_item_demibar, "field 'demibar'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CallHistoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Once this is null, the holder's views are released below and the binding cannot be reused.
    this.target = null;

    target.callDate = null;
    target.number = null;
    target.incomingOutcomingcall = null;
    target.duration = null;
    target.imageCall = null;
    target.fullBar = null;
    target.bottomBar = null;
    target.topBar = null;
    target.demibar = null;
  }
}
