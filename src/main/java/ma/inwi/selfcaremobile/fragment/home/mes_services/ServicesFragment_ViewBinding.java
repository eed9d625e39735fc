/*
 * Finds the upper and bottom text views of the services layout by id and assigns them to the
 * fragment's fields. unbind clears both fields and then refuses any further call.
 */
package ma.inwi.selfcaremobile.fragment.home.mes_services;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class ServicesFragment_ViewBinding implements Unbinder {
  public ServicesFragment target;

  @UiThread
  public ServicesFragment_ViewBinding(ServicesFragment target, View source) {
    this.target = target;

    // Each lookup throws, naming its field, when its id is missing or is not a TextView, so the
    // layout must contain both ids.
    target.upperText = Utils.findRequiredViewAsType(source, R.id.fragment_services_uppertext, "field 'upperText'", TextView.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.fragment_services_bottom, "field 'bottomText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServicesFragment target = this.target;
    // Unbinding twice throws, since the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upperText = null;
    target.bottomText = null;
  }
}
