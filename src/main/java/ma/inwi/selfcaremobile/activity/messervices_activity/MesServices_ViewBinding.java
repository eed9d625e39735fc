/*
 * Connects a MesServices screen to its layout. The constructor looks up each required view by id
 * under a root view, stores it in the matching field of the target, and wires the add-line and
 * back views to the target's add_line and back methods. unbind reverses this by nulling those
 * fields and detaching both listeners, and it works only once per binding.
 */
package ma.inwi.selfcaremobile.activity.messervices_activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import ma.inwi.selfcaremobile.R;

public class MesServices_ViewBinding implements Unbinder {
  public MesServices target;

  public View view1;

  public View view2;

  @UiThread
  public MesServices_ViewBinding(MesServices target) {
    // The decor view is the window's top view, so ids are searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MesServices_ViewBinding(final MesServices target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text names the field in that error.
    target.noFieldFound = Utils.findRequiredViewAsType(source, R.id.no_offres_found, "field 'noFieldFound'", TextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'container'", RelativeLayout.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.services_list, "field 'list'", RecyclerView.class);
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    // The add-line view supplies both a field and a click handler, so it is looked up once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
    target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
    // The view is kept in a field so unbind can remove its listener later.
    view1 = view;
    // DebouncingOnClickListener ignores a click that arrives while a previous click is still being
    // handled, so a double tap does not call add_line twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_line();
      }
    });
    // The back view has only a click handler and no field on the target.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MesServices target = this.target;
    // A second unbind finds target already null and fails instead of clearing the views twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.noFieldFound = null;
    target.loader = null;
    target.bannertitle = null;
    target.container = null;
    target.topBannerLayout = null;
    target.list = null;
    target.linesRecyclerView = null;
    target.addNewLine = null;

    // Detaching the listeners drops their references to the target, which is then no longer
    // reachable through the views.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
