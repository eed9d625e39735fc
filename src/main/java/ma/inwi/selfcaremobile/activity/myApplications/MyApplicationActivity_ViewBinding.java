/*
 * Connects a MyApplicationActivity to its layout. The constructor finds each required view by id,
 * stores it in the activity's fields, and routes clicks on the add-line and back views to add_line
 * and back. unbind clears those fields and both listeners, and it fails if called a second time.
 */
package ma.inwi.selfcaremobile.activity.myApplications;

import android.view.View;
import android.widget.GridView;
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

public class MyApplicationActivity_ViewBinding implements Unbinder {
  public MyApplicationActivity target;

  public View view1;

  public View view2;

  @UiThread
  public MyApplicationActivity_ViewBinding(MyApplicationActivity target) {
    // Uses the window's decor view as the root, so ids are looked up across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyApplicationActivity_ViewBinding(final MyApplicationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has the wrong class; the
    // quoted text identifies the field in the error.
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    target.gridview = Utils.findRequiredViewAsType(source, R.id.gridview, "field 'gridview'", GridView.class);
    // One lookup serves both the addNewLine field and the add_line click handler.
    view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
    target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
    // Kept so unbind can detach the listener.
    view1 = view;
    // The debouncing listener drops a click that comes while another click is being handled, which
    // prevents a repeated add_line call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_line();
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    target.noApplicationFound = Utils.findRequiredViewAsType(source, R.id.no_application_found, "field 'noApplicationFound'", TextView.class);
    // The back view is bound only for its click and is not stored on the activity.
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
    MyApplicationActivity target = this.target;
    // target is nulled below, so a repeated unbind is rejected here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannertitle = null;
    target.topBannerLayout = null;
    target.linesRecyclerView = null;
    target.gridview = null;
    target.addNewLine = null;
    target.loader = null;
    target.noApplicationFound = null;

    // Removing the listeners releases the activity references held in the anonymous listeners.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
  }
}
