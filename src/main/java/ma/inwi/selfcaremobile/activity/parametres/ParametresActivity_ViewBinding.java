/*
 * Binds the settings screen's views onto fields of a ParametresActivity and routes six clickable
 * views to its methods, then undoes that in unbind. The constructor finds each view by id under a
 * root view, failing on the first one missing, writes the typed views into the activity and keeps
 * every clickable view in a field here. unbind may run once, after the constructor: it clears the
 * target first, nulls the activity's view fields, then removes and drops each listener.
 */
package ma.inwi.selfcaremobile.activity.parametres;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;

import ma.inwi.selfcaremobile.R;

public class ParametresActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state marks the bindings as cleared.
   */
  public ParametresActivity target;

  public View addNewLineView;

  public View backBtnView;

  public View viderCacheView;

  public View cguView;

  public View shareView;

  public View seeTutoView;

  @UiThread
  public ParametresActivity_ViewBinding(ParametresActivity target) {
    // Decor-view variant: lookups run over the whole window, so it only works once the activity's
    // layout is in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ParametresActivity_ViewBinding(final ParametresActivity target, View source) {
    this.target = target;

    View view;
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    // add_new_line is both a field and a click target, so it is found once, cast to RelativeLayout
    // for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
    target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
    addNewLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.add_line();
      }
    });
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    target.loaderLines = Utils.findRequiredViewAsType(source, R.id.loader_lines, "field 'loaderLines'", RelativeLayout.class);
    target.linesContainer = Utils.findRequiredViewAsType(source, R.id.line_container, "field 'linesContainer'", RelativeLayout.class);
    // findRequiredViewAsType checks the view's class, so the layout must supply a SwitchButton
    // here or binding fails.
    target.swichPush = Utils.findRequiredViewAsType(source, R.id.switch_pushs, "field 'swichPush'", SwitchButton.class);
    target.switchPushsContainer = Utils.findRequiredViewAsType(source, R.id.switch_pushs_container, "field 'switchPushsContainer'", RelativeLayout.class);
    target.touchIdLayout = Utils.findRequiredViewAsType(source, R.id.touch_id_layout, "field 'touchIdLayout'", RelativeLayout.class);
    target.swichTouchID = Utils.findRequiredViewAsType(source, R.id.switch_touchid, "field 'swichTouchID'", SwitchButton.class);
    // view1 and view2 are stored as plain View, with no cast.
    target.view1 = Utils.findRequiredView(source, R.id.view1, "field 'view1'");
    target.view2 = Utils.findRequiredView(source, R.id.view2, "field 'view2'");
    // From here on each view is bound only for its click and gets no field on the activity; it is
    // kept here so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.vider_cache, "method 'clear'");
    viderCacheView = view;
    // Each listener is debounced, so rapid repeat clicks do not run clear more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clear();
      }
    });
    view = Utils.findRequiredView(source, R.id.cgu, "method 'goToCgu'");
    cguView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToCgu();
      }
    });
    view = Utils.findRequiredView(source, R.id.share, "method 'shareApp'");
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.shareApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.see_tutoriel, "method 'seeTuto'");
    seeTutoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.seeTuto();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ParametresActivity target = this.target;
    // A second unbind finds target null and throws instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannertitle = null;
    target.topBannerLayout = null;
    target.addNewLine = null;
    target.linesRecyclerView = null;
    target.loaderLines = null;
    target.linesContainer = null;
    target.swichPush = null;
    target.switchPushsContainer = null;
    target.touchIdLayout = null;
    target.swichTouchID = null;
    target.view1 = null;
    target.view2 = null;

    // Listeners are removed before the references are dropped; each anonymous listener holds the
    // activity, so leaving them would keep it reachable from the views.
    addNewLineView.setOnClickListener(null);
    addNewLineView = null;
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    viderCacheView.setOnClickListener(null);
    viderCacheView = null;
    cguView.setOnClickListener(null);
    cguView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    seeTutoView.setOnClickListener(null);
    seeTutoView = null;
  }
}
