/*
 * Connects Step3Fragment to its inflated layout: the constructor looks up each required view by
 * id, stores it in the matching fragment field and routes clicks on the finish view to finish(),
 * and unbind reverses all of it.
 */
package ma.inwi.selfcaremobile.fragment.home.forgot_password;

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
  /**
   * target and finishView are kept so unbind can clear the fragment fields and remove the click
   * listener.
   */
  public Step3Fragment target;

  public View finishView;

  @UiThread
  public Step3Fragment_ViewBinding(final Step3Fragment target, View source) {
    this.target = target;

    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", RelativeLayout.class);
    target.step3Indicator = Utils.findRequiredViewAsType(source, R.id.step3_indicator, "field 'step3Indicator'", ImageView.class);
    // The finish view is stored in its field and also given a DebouncingOnClickListener, which
    // drops clicks that arrive too soon after one already handled.
    View view = Utils.findRequiredView(source, R.id.finish, "field 'finish' and method 'finish'");
    target.finish = Utils.castView(view, R.id.finish, "field 'finish'", LinearLayout.class);
    finishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.finish();
      }
    });
    target.passwdLayout = Utils.findRequiredViewAsType(source, R.id.password_layout, "field 'passwdLayout'", TextInputLayout.class);
    target.passwd = Utils.findRequiredViewAsType(source, R.id.password, "field 'passwd'", EditTextWithClickableDrawable.class);
    target.confPasswdLayout = Utils.findRequiredViewAsType(source, R.id.confirmation_password_layout, "field 'confPasswdLayout'", TextInputLayout.class);
    target.confPasswd = Utils.findRequiredViewAsType(source, R.id.confirmation_password, "field 'confPasswd'", EditTextWithClickableDrawable.class);
  }

  /**
   * A second call throws because target is nulled on the first one; afterwards every bound field
   * is null and the finish view no longer calls back.
   */
  @Override
  @CallSuper
  public void unbind() {
    Step3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrow = null;
    target.step3Indicator = null;
    target.finish = null;
    target.passwdLayout = null;
    target.passwd = null;
    target.confPasswdLayout = null;
    target.confPasswd = null;

    finishView.setOnClickListener(null);
    finishView = null;
  }
}
