/*
 * Binds the points-balance activity's seven view fields and its back and add-line click handlers,
 * and releases them on unbind. The one-argument constructor binds from the window's decor view.
 * The two-argument constructor fills the fields and sets debouncing listeners that call back() and
 * add_line(). unbind nulls the fields and detaches both listeners, and it can run only once.
 */
package ma.inwi.selfcaremobile.activity.club_inwi;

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

public class PointsBalanceActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a later unbind then throws instead of repeating the cleanup.
   */
  public PointsBalanceActivity target;

  /**
   * Both views are kept only so unbind can remove their listeners.
   */
  public View backBtnView;

  public View addLineView;

  @UiThread
  public PointsBalanceActivity_ViewBinding(PointsBalanceActivity target) {
    // The decor view contains the activity's content, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PointsBalanceActivity_ViewBinding(final PointsBalanceActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with the quoted field name if the id is absent from the bound
    // layout.
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    target.loaderLayout = Utils.findRequiredViewAsType(source, R.id.loader_layout, "field 'loaderLayout'", RelativeLayout.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader_gifts_balance, "field 'loader'", AVLoadingIndicatorView.class);
    target.fidelpoints = Utils.findRequiredViewAsType(source, R.id.gifts_balance_points, "field 'fidelpoints'", TextView.class);
    target.giftsBalanceList = Utils.findRequiredViewAsType(source, R.id.gifts_balance_list, "field 'giftsBalanceList'", RecyclerView.class);
    // The debouncing listeners make a burst of taps produce a single back() or add_line() call.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_line, "method 'add_line'");
    addLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.add_line();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PointsBalanceActivity target = this.target;
    // Guards against double unbinding, which would otherwise dereference the already-cleared
    // listener views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannertitle = null;
    target.topBannerLayout = null;
    target.linesRecyclerView = null;
    target.loaderLayout = null;
    target.loader = null;
    target.fidelpoints = null;
    target.giftsBalanceList = null;

    // Listeners are cleared before the references are dropped, so the views no longer point back
    // to the activity.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    addLineView.setOnClickListener(null);
    addLineView = null;
  }
}
