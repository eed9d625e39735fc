/*
 * Binds the title and description text views of a transaction history row into ViewHolder by id.
 * unbind nulls both fields and the stored holder, and throws on a second call.
 */
package ma.inwi.selfcaremobile.adapter.home.transaction_history;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class TransactionHistoryListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public TransactionHistoryListAdapter.ViewHolder target;

  @UiThread
  public TransactionHistoryListAdapter$ViewHolder_ViewBinding(
      TransactionHistoryListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.titre = Utils.findRequiredViewAsType(source, R.id.item_titre, "field 'titre'", TextView.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.item_description, "field 'description'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TransactionHistoryListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The holder is read into a local first, so its fields can still be cleared after the stored
    // reference is dropped.
    this.target = null;

    target.titre = null;
    target.description = null;
  }
}
