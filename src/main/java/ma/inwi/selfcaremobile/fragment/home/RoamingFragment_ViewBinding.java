/*
 * Looks up the three views of a RoamingFragment by id and stores them on its fields, throwing if
 * any is missing or has the wrong type; unbind nulls them and throws IllegalStateException if
 * called a second time.
 */
package ma.inwi.selfcaremobile.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class RoamingFragment_ViewBinding implements Unbinder {
  public RoamingFragment target;

  @UiThread
  public RoamingFragment_ViewBinding(RoamingFragment target, View source) {
    this.target = target;

    target.upperText = Utils.findRequiredViewAsType(source, R.id.fragment_roaming_uppertext, "field 'upperText'", TextView.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.fragment_roaming_bottom, "field 'bottomText'", TextView.class);
    target.roaminPassIcon = Utils.findRequiredViewAsType(source, R.id.roaminPassIcon, "field 'roaminPassIcon'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RoamingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is nulled first so that the check above catches a repeated call.
    this.target = null;

    target.upperText = null;
    target.bottomText = null;
    target.roaminPassIcon = null;
  }
}
