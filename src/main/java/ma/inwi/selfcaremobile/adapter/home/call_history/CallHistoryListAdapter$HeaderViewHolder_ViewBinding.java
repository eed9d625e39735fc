/*
 * Binds the header holder's date TextView from an inflated header view and clears it again on
 * unbind. A binding can be unbound only once, because the first unbind drops the target and a
 * second call then throws.
 */
package ma.inwi.selfcaremobile.adapter.home.call_history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class CallHistoryListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public CallHistoryListAdapter.HeaderViewHolder target;

  @UiThread
  public CallHistoryListAdapter$HeaderViewHolder_ViewBinding(CallHistoryListAdapter.HeaderViewHolder target,
      View source) {
    this.target = target;

    target.date = Utils.findRequiredViewAsType(source, R.id.call_history_list_header, "field 'date'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CallHistoryListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the field makes any later unbind fail at the check
    // above.
    this.target = null;

    target.date = null;
  }
}
