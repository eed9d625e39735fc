/*
 * Attaches the five views of an application grid cell (icon, name, container, separator and
 * loading indicator) to a GridAdapter holder, and clears them all again on unbind. Each lookup
 * throws an exception when the cell layout lacks the view.
 */
package ma.inwi.selfcaremobile.adapter.home.my_applications;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import ma.inwi.selfcaremobile.R;

public class GridAdapter$ViewHolder_ViewBinding implements Unbinder {
  public GridAdapter.ViewHolder target;

  @UiThread
  public GridAdapter$ViewHolder_ViewBinding(GridAdapter.ViewHolder target, View source) {
    this.target = target;

    target.appIcone = Utils.findRequiredViewAsType(source, R.id.app_ic, "field 'appIcone'", ImageView.class);
    target.appName = Utils.findRequiredViewAsType(source, R.id.app_name, "field 'appName'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    // The separator is looked up as a plain View, so only its presence is checked, not its type.
    target.separator = Utils.findRequiredView(source, R.id.separator, "field 'separator'");
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GridAdapter.ViewHolder target = this.target;
    // Calling unbind twice fails here, since target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appIcone = null;
    target.appName = null;
    target.container = null;
    target.separator = null;
    target.loader = null;
  }
}
