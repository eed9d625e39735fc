/*
 * Connects the ConsoleAdslActivity screen's layout views to the activity's fields and routes
 * clicks on four views to its handler methods. The constructor searches a root view by resource id
 * and writes each typed view into a field of the target. It keeps the four clickable views in this
 * object's own fields. unbind later clears the target's fields and detaches those listeners. The
 * two steps must run in that order, and unbind works only once, because it marks completion by
 * nulling target.
 */
package ma.inwi.selfcaremobile.activity.adsl;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class ConsoleAdslActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled and whose handlers receive clicks. unbind sets it to null,
   * and that null is what makes a second unbind call throw.
   */
  public ConsoleAdslActivity target;

  /**
   * Each view field here holds a clickable view so unbind can remove its listener. The
   * add_new_line view is also stored in target.addNewLine.
   */
  public View viewAddNewLine;

  public View viewParametreRouteur;

  public View viewParametreWifiPersonnel;

  /**
   * back_btn has no field on the activity, so this reference is the only handle unbind has for
   * detaching its listener.
   */
  public View viewBack;

  @UiThread
  public ConsoleAdslActivity_ViewBinding(ConsoleAdslActivity target) {
    // Searches the whole window through its decor view. The activity's layout must already be set,
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConsoleAdslActivity_ViewBinding(final ConsoleAdslActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, quoting the description string, when the id is absent or the
    // view is not of the given class. Dropping or retyping any of these ids in the layout
    // therefore breaks construction.
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    // A single lookup serves two purposes: the result is cast for the activity's field and also
    // kept untyped as the listener target.
    view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
    target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
    viewAddNewLine = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a fast double tap calls add_line only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_line();
      }
    });
    view = Utils.findRequiredView(source, R.id.parametre_routeur_layout, "field 'parametreRouteur' and method 'parametre_routeur_click'");
    target.parametreRouteur = Utils.castView(view, R.id.parametre_routeur_layout, "field 'parametreRouteur'", RelativeLayout.class);
    viewParametreRouteur = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.parametre_routeur_click();
      }
    });
    view = Utils.findRequiredView(source, R.id.parametre_wifi_personnel_layout, "field 'parametreWifiPersonnel' and method 'parametre_wifi_personnel_click'");
    target.parametreWifiPersonnel = Utils.castView(view, R.id.parametre_wifi_personnel_layout, "field 'parametreWifiPersonnel'", RelativeLayout.class);
    viewParametreWifiPersonnel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.parametre_wifi_personnel_click();
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loader'", RelativeLayout.class);
    // This lookup assigns no activity field; it only attaches the click listener.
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
    ConsoleAdslActivity target = this.target;
    // Catches a repeated unbind before any field is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linesRecyclerView = null;
    target.bannertitle = null;
    target.topBannerLayout = null;
    target.addNewLine = null;
    target.parametreRouteur = null;
    target.parametreWifiPersonnel = null;
    target.loader = null;

    // Removing the listeners stops the views from holding the anonymous listeners, and through
    // them the activity.
    viewAddNewLine.setOnClickListener(null);
    viewAddNewLine = null;
    viewParametreRouteur.setOnClickListener(null);
    viewParametreRouteur = null;
    viewParametreWifiPersonnel.setOnClickListener(null);
    viewParametreWifiPersonnel = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
