/*
 * Binds the day and month text views of a transaction history section header into HeaderViewHolder
 * by id. unbind nulls both fields and the stored holder, and throws if the binding was already
 * cleared.
 */
package ma.inwi.selfcaremobile.adapter.home.transaction_history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class TransactionHistoryListAdapter$HeaderViewHolder_ViewBinding implements Unbinder {
  public TransactionHistoryListAdapter.HeaderViewHolder target;

  @UiThread
  public TransactionHistoryListAdapter$HeaderViewHolder_ViewBinding(
      TransactionHistoryListAdapter.HeaderViewHolder target, View source) {
    this.target = target;

    target.jour = Utils.findRequiredViewAsType(source, R.id.item_jour, "field 'jour'", TextView.class);
    target.mois = Utils.findRequiredViewAsType(source, R.id.item_mois, "field 'mois'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionHistoryListAdapter.HeaderViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what lets the check above detect a second unbind call.
    this.target = null;

    target.jour = null;
    target.mois = null;
  }
}
