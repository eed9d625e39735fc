/*
 * Connects a GiftsHistoryActivity to its layout. The constructor fills the activity's seven view
 * fields from required lookups and hooks the back and add-line buttons to back and add_line
 * through debounced listeners. unbind undoes both steps and may run once; a second call throws.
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

public class GiftsHistoryActivity_ViewBinding implements Unbinder {
  public GiftsHistoryActivity target;

  /**
   * Views with listeners are kept here only so that unbind can detach them.
   */
  public View viewBackBtn;

  public View viewAddNewLine;

  @UiThread
  public GiftsHistoryActivity_ViewBinding(GiftsHistoryActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftsHistoryActivity_ViewBinding(final GiftsHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    target.loaderLayout = Utils.findRequiredViewAsType(source, R.id.loader_layout, "field 'loaderLayout'", RelativeLayout.class);
    // This lookup requires an AVLoadingIndicatorView; any other view type under this id makes
    // binding fail with the quoted description.
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader_gifts_history, "field 'loader'", AVLoadingIndicatorView.class);
    target.noResultFound = Utils.findRequiredViewAsType(source, R.id.no_history_found, "field 'noResultFound'", TextView.class);
    target.giftsHistoryList = Utils.findRequiredViewAsType(source, R.id.gifts_history_list, "field 'giftsHistoryList'", RecyclerView.class);
    // The back and add-line buttons are needed only as click targets, so no activity field
    // receives them.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_new_line, "method 'add_line'");
    viewAddNewLine = view;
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
    GiftsHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // clearing twice.
    this.target = null;

    target.bannertitle = null;
    target.topBannerLayout = null;
    target.linesRecyclerView = null;
    target.loaderLayout = null;
    target.loader = null;
    target.noResultFound = null;
    target.giftsHistoryList = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // classes hold.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewAddNewLine.setOnClickListener(null);
    viewAddNewLine = null;
  }
}
