/*
 * Connects the views of the inflated step-3 layout to Step3Fragment's public fields and sends taps
 * on the finish view to finishCreateAccount. The constructor looks up each required id and fails
 * when one is missing. unbind sets the fields back to null and removes the click listener.
 */
package ma.inwi.selfcaremobile.fragment.home.create_account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;

public class Step3Fragment_ViewBinding implements Unbinder {
  public Step3Fragment target;

  public View finishView;

  @UiThread
  public Step3Fragment_ViewBinding(final Step3Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'finishCreateAccount'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", LinearLayout.class);
    finishView = view;
    // Butter Knife's DebouncingOnClickListener filters rapid repeated taps, so a double tap does
    // not send the request twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finishCreateAccount();
      }
    });
    target.passwdLayout = Utils.findRequiredViewAsType(source, R.id.create_account_passwd_layout, "field 'passwdLayout'", TextInputLayout.class);
    target.passwd = Utils.findRequiredViewAsType(source, R.id.create_account_passwd, "field 'passwd'", EditTextWithClickableDrawable.class);
    target.confPasswdLayout = Utils.findRequiredViewAsType(source, R.id.create_account_confpasswd_layout, "field 'confPasswdLayout'", TextInputLayout.class);
    target.confPasswd = Utils.findRequiredViewAsType(source, R.id.create_account_confpasswd, "field 'confPasswd'", EditTextWithClickableDrawable.class);
    target.step3Indicator = Utils.findRequiredViewAsType(source, R.id.step3_indicator, "field 'step3Indicator'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Step3Fragment target = this.target;
    // A second unbind call throws, since target is cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.finish = null;
    target.passwdLayout = null;
    target.passwd = null;
    target.confPasswdLayout = null;
    target.confPasswd = null;
    target.step3Indicator = null;
    target.arrow = null;

    // Removing the listener drops the view's reference to the fragment through the anonymous
    // listener.
    finishView.setOnClickListener(null);
    finishView = null;
  }
}
