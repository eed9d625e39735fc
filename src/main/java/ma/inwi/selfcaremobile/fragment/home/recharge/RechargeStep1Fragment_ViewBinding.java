/*
 * Connects the recharge step-one fragment to its layout. It finds three views by id and gives the
 * contact icon and the two recharge buttons click listeners that call selectContact,
 * rechargePourMoi and rechargePourAutre on the fragment. The clicked views are kept in fields so
 * unbind can remove their listeners. unbind also nulls the fragment's view fields and may be
 * called only once.
 */
package ma.inwi.selfcaremobile.fragment.home.recharge;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;

public class RechargeStep1Fragment_ViewBinding implements Unbinder {
  public RechargeStep1Fragment target;

  /**
   * Kept so unbind can remove the icon's click listener.
   */
  public View repertoireIconView;

  /**
   * The own-line button, kept only to remove its listener on unbind.
   */
  public View rechargeForMeView;

  /**
   * The other-number button, kept only to remove its listener on unbind.
   */
  public View rechargeForOtherView;

  @UiThread
  public RechargeStep1Fragment_ViewBinding(final RechargeStep1Fragment target, View source) {
    this.target = target;

    target.otherNumber = Utils.findRequiredViewAsType(source, R.id.recharge_number, "field 'otherNumber'", EditTextWithClickableDrawable.class);
    target.otherLayout = Utils.findRequiredViewAsType(source, R.id.recharge_number_layout, "field 'otherLayout'", TextInputLayout.class);
    View view;
    // The icon is both a field and a click target, so it is looked up once, then cast to ImageView
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.new_line_img, "field 'repertoireIcon' and method 'selectContact'");
    target.repertoireIcon = Utils.castView(view, R.id.new_line_img, "field 'repertoireIcon'", ImageView.class);
    repertoireIconView = view;
    // DebouncingOnClickListener drops repeated clicks that arrive in quick succession, so a double
    // tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectContact();
      }
    });
    // This button has a click method but no field in the fragment, so only its view is kept here.
    view = Utils.findRequiredView(source, R.id.recharge_pourmoi, "method 'rechargePourMoi'");
    rechargeForMeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargePourMoi();
      }
    });
    view = Utils.findRequiredView(source, R.id.recharge_pourautre, "method 'rechargePourAutre'");
    rechargeForOtherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rechargePourAutre();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RechargeStep1Fragment target = this.target;
    // A second unbind throws, since the first clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.otherNumber = null;
    target.otherLayout = null;
    target.repertoireIcon = null;

    // The listeners are removed so these views stop calling into the fragment once it is unbound.
    repertoireIconView.setOnClickListener(null);
    repertoireIconView = null;
    rechargeForMeView.setOnClickListener(null);
    rechargeForMeView = null;
    rechargeForOtherView.setOnClickListener(null);
    rechargeForOtherView = null;
  }
}
