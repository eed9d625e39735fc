/*
 * Binds the ViewHolder's mdnNumber field to the mdn_number TextView of a list row, and sets it
 * back to null when unbind is called.
 */
package ma.inwi.selfcaremobile.adapter.home.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class MdnListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MdnListAdapter.ViewHolder target;

  @UiThread
  public MdnListAdapter$ViewHolder_ViewBinding(MdnListAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout has no mdn_number view or that view is not a
    // TextView, so the layout and the field must match.
    target.mdnNumber = Utils.findRequiredViewAsType(source, R.id.mdn_number, "field 'mdnNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MdnListAdapter.ViewHolder target = this.target;
    // Calling unbind a second time fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mdnNumber = null;
  }
}
