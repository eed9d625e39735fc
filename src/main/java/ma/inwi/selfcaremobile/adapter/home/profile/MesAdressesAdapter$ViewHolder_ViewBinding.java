/*
 * Binds title to adr_text1 and adr to adr_text2 in an address row, and sets both back to null when
 * unbind is called.
 */
package ma.inwi.selfcaremobile.adapter.home.profile;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class MesAdressesAdapter$ViewHolder_ViewBinding implements Unbinder {
  public MesAdressesAdapter.ViewHolder target;

  @UiThread
  public MesAdressesAdapter$ViewHolder_ViewBinding(MesAdressesAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its view is missing or is not a TextView, so the row layout must
    // define both ids as TextViews.
    target.title = Utils.findRequiredViewAsType(source, R.id.adr_text1, "field 'title'", TextView.class);
    target.adr = Utils.findRequiredViewAsType(source, R.id.adr_text2, "field 'adr'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MesAdressesAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.adr = null;
  }
}
