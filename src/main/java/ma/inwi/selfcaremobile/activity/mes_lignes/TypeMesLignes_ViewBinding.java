/*
 * Connects TypeMesLignes to its layout for ButterKnife. The constructor looks up each required
 * view under the given root, stores it in the activity's fields and attaches debounced click
 * listeners that call the activity's tap handlers; unbind undoes all of it. Views that carry a
 * listener are also kept in this binder's own fields, because unbind needs them after the
 * activity's fields are cleared, and the back button exists only as a listener.
 */
package ma.inwi.selfcaremobile.activity.mes_lignes;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class TypeMesLignes_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a null here marks the binder as already released.
   */
  public TypeMesLignes target;

  public View viewTypeLineMobile;

  public View viewTypeLineInternet;

  public View viewTypeLineAdsl;

  public View viewBack;

  @UiThread
  public TypeMesLignes_ViewBinding(TypeMesLignes target) {
    // Uses the window's decor view as the search root, so the activity's content must be set
    // before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TypeMesLignes_ViewBinding(final TypeMesLignes target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is of another type; the quoted string names the
    // field in that error.
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.type_line_mobile, "field 'typeLineMobile' and method 'type_mobile'");
    target.typeLineMobile = Utils.castView(view, R.id.type_line_mobile, "field 'typeLineMobile'", RelativeLayout.class);
    viewTypeLineMobile = view;
    // The listener is debounced, so a rapid second tap is dropped and a double tap launches
    // AjoutLigne only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.type_mobile();
      }
    });
    view = Utils.findRequiredView(source, R.id.type_line_internet, "field 'typeLineInternet' and method 'type_internet_4g'");
    target.typeLineInternet = Utils.castView(view, R.id.type_line_internet, "field 'typeLineInternet'", RelativeLayout.class);
    viewTypeLineInternet = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.type_internet_4g();
      }
    });
    view = Utils.findRequiredView(source, R.id.type_line_adsl, "field 'typeLineAdslFtth' and method 'type_adsl_ftth'");
    target.typeLineAdslFtth = Utils.castView(view, R.id.type_line_adsl, "field 'typeLineAdslFtth'", RelativeLayout.class);
    viewTypeLineAdsl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.type_adsl_ftth();
      }
    });
    target.mobile = Utils.findRequiredViewAsType(source, R.id.type_line_txt_1, "field 'mobile'", TextView.class);
    target.internet = Utils.findRequiredViewAsType(source, R.id.type_line_txt_2, "field 'internet'", TextView.class);
    target.adsl = Utils.findRequiredViewAsType(source, R.id.type_line_txt_3, "field 'adsl'", TextView.class);
    // The back button has no field in the activity, only a handler, so this binder is the only
    // holder of the view.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TypeMesLignes target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannertitle = null;
    target.topBannerLayout = null;
    target.typeLineMobile = null;
    target.typeLineInternet = null;
    target.typeLineAdslFtth = null;
    target.mobile = null;
    target.internet = null;
    target.adsl = null;

    // The listeners capture the activity, so detaching them stops the views from keeping it
    // reachable.
    viewTypeLineMobile.setOnClickListener(null);
    viewTypeLineMobile = null;
    viewTypeLineInternet.setOnClickListener(null);
    viewTypeLineInternet = null;
    viewTypeLineAdsl.setOnClickListener(null);
    viewTypeLineAdsl = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
