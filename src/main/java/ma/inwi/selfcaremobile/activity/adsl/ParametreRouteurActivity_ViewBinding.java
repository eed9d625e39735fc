/*
 * Connects the ParametreRouteurActivity screen's views to the activity's fields and routes clicks
 * to four of its methods: add_line, redemarrer, reinitialiser and back. The constructor looks up
 * each id under a root view. It either assigns the typed view to a target field or keeps the view
 * here for its listener, and for add_new_line it does both. unbind reverses the work: it nulls
 * every target field the constructor set and detaches the four listeners. Construction must come
 * first, and unbind may run only once, because the nulled target field marks that it has already
 * run.
 */
package ma.inwi.selfcaremobile.activity.adsl;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class ParametreRouteurActivity_ViewBinding implements Unbinder {
  /**
   * Activity receiving the views and clicks. It is nulled on unbind, which blocks a second unbind.
   */
  public ParametreRouteurActivity target;

  public View viewAddNewLine;

  public View viewBack;

  /**
   * redemarrer and renitialiser have no activity fields. These references exist only so their
   * listeners can be removed later.
   */
  public View viewRedemarrer;

  public View viewReinitialiser;

  @UiThread
  public ParametreRouteurActivity_ViewBinding(ParametreRouteurActivity target) {
    // Uses the window's decor view as the search root, so the activity's layout must be inflated
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParametreRouteurActivity_ViewBinding(final ParametreRouteurActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws, naming the field in its message, if the id is missing or has
    // another view class. A layout edit that removes one of these ids fails here rather than at
    // first use.
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    // Looked up once as a plain View. It is then cast for target.addNewLine and also kept untyped
    // for the listener.
    view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
    target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
    viewAddNewLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_line();
      }
    });
    // The loader, content and status fields below are written to the activity and nothing else.
    // None of them gets a listener, so unbind only nulls them.
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", RelativeLayout.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", LinearLayout.class);
    target.etatCpeLayout1 = Utils.findRequiredViewAsType(source, R.id.param_routeur_etat_cpe_layout_1, "field 'etatCpeLayout1'", RelativeLayout.class);
    target.etatCpeLayout2 = Utils.findRequiredViewAsType(source, R.id.param_routeur_etat_cpe_layout_2, "field 'etatCpeLayout2'", RelativeLayout.class);
    target.dhcpLayout = Utils.findRequiredViewAsType(source, R.id.param_routeur_dhcp_layout, "field 'dhcpLayout'", RelativeLayout.class);
    target.dhcp = Utils.findRequiredViewAsType(source, R.id.param_routeur_dhcp, "field 'dhcp'", TextView.class);
    target.dhcpCheck = Utils.findRequiredViewAsType(source, R.id.dhcp_check, "field 'dhcpCheck'", ImageView.class);
    target.dhcpCross = Utils.findRequiredViewAsType(source, R.id.dhcp_cross, "field 'dhcpCross'", ImageView.class);
    target.etatWifiPersonnelLayout = Utils.findRequiredViewAsType(source, R.id.param_routeur_etat_wifi_personnel_layout, "field 'etatWifiPersonnelLayout'", RelativeLayout.class);
    target.etatWifiPersonnel = Utils.findRequiredViewAsType(source, R.id.param_routeur_etat_wifi_personnel, "field 'etatWifiPersonnel'", TextView.class);
    target.etatWifiPersonnelCheck = Utils.findRequiredViewAsType(source, R.id.etat_wifi_personnel_check, "field 'etatWifiPersonnelCheck'", ImageView.class);
    target.etatWifiPersonnelCross = Utils.findRequiredViewAsType(source, R.id.etat_wifi_personnel_cross, "field 'etatWifiPersonnelCross'", ImageView.class);
    target.ipExterne = Utils.findRequiredViewAsType(source, R.id.ip_externe, "field 'ipExterne'", TextView.class);
    // The view has no field; clicks go straight to target.redemarrer through a listener that skips
    // repeated rapid clicks.
    view = Utils.findRequiredView(source, R.id.redemarrer, "method 'redemarrer'");
    viewRedemarrer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.redemarrer();
      }
    });
    // The view's id renitialiser is bound to the method reinitialiser.
    view = Utils.findRequiredView(source, R.id.renitialiser, "method 'reinitialiser'");
    viewReinitialiser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.reinitialiser();
      }
    });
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
    ParametreRouteurActivity target = this.target;
    // A second call fails here, before anything else is cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field assigned in the constructor is nulled, so the activity holds no stale views once
    // unbound.
    target.linesRecyclerView = null;
    target.bannertitle = null;
    target.topBannerLayout = null;
    target.addNewLine = null;
    target.loader = null;
    target.content = null;
    target.etatCpeLayout1 = null;
    target.etatCpeLayout2 = null;
    target.dhcpLayout = null;
    target.dhcp = null;
    target.dhcpCheck = null;
    target.dhcpCross = null;
    target.etatWifiPersonnelLayout = null;
    target.etatWifiPersonnel = null;
    target.etatWifiPersonnelCheck = null;
    target.etatWifiPersonnelCross = null;
    target.ipExterne = null;

    // Removing each listener drops the view's reference to its anonymous listener, which holds the
    // activity.
    viewAddNewLine.setOnClickListener(null);
    viewAddNewLine = null;
    viewRedemarrer.setOnClickListener(null);
    viewRedemarrer = null;
    viewReinitialiser.setOnClickListener(null);
    viewReinitialiser = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
