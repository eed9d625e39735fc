/*
 * Connects a PassActivity to the views of its window. The constructor finds each required view by
 * resource id, stores it in a field of the activity, and attaches debounced click listeners that
 * call add_line and back. The binding keeps the target and both clicked views so that unbind can
 * later null the activity's view fields and detach the listeners. Unbind works only once.
 */
package ma.inwi.selfcaremobile.activity.pass;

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

public class PassActivity_ViewBinding implements Unbinder {
  public PassActivity target;

  public View addNewLineView;

  public View backButtonView;

  @UiThread
  public PassActivity_ViewBinding(PassActivity target) {
    // Searches from the window's decor view, so setContentView must already have run; otherwise
    // the first required lookup throws with the quoted field description.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PassActivity_ViewBinding(final PassActivity target, View source) {
    this.target = target;

    View view;
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.lines_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    // One lookup serves two uses: the view is cast into the activity's addNewLine and kept in
    // addNewLineView so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
    target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
    addNewLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_line();
      }
    });
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    target.noResultFound = Utils.findRequiredViewAsType(source, R.id.no_result_found, "field 'noResultFound'", TextView.class);
    target.passList = Utils.findRequiredViewAsType(source, R.id.pass_list, "field 'passList'", RecyclerView.class);
    // The back button gets only a listener and no activity field, so backButtonView is the only
    // reference this binding holds to it.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backButtonView = view;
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
    PassActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannertitle = null;
    target.topBannerLayout = null;
    target.linesRecyclerView = null;
    target.addNewLine = null;
    target.loader = null;
    target.noResultFound = null;
    target.passList = null;

    // The listeners are anonymous classes that capture the activity, so detaching them stops these
    // views from keeping it reachable.
    addNewLineView.setOnClickListener(null);
    addNewLineView = null;
    backButtonView.setOnClickListener(null);
    backButtonView = null;
  }
}
