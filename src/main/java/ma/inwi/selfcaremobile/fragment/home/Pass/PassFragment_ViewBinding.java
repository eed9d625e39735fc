/*
 * Connects PassFragment's two text fields to views in its inflated layout and clears them again.
 * The constructor looks up each view by id and fails at once if one is missing or has the wrong
 * type. unbind sets both fields back to null.
 */
package ma.inwi.selfcaremobile.fragment.home.Pass;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class PassFragment_ViewBinding implements Unbinder {
  public PassFragment target;

  @UiThread
  public PassFragment_ViewBinding(PassFragment target, View source) {
    this.target = target;

    target.upperText = Utils.findRequiredViewAsType(source, R.id.fragment_services_uppertext, "field 'upperText'", TextView.class);
    target.bottomText = Utils.findRequiredViewAsType(source, R.id.fragment_services_bottom, "field 'bottomText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PassFragment target = this.target;
    // A second call finds target already null and throws, so bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.upperText = null;
    target.bottomText = null;
  }
}
