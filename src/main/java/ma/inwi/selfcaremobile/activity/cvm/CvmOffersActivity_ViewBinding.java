/*
 * Connects CvmOffersActivity's view fields and click handlers to views found under a root view,
 * and later disconnects them. The constructor looks up each required view by id, casts it to the
 * field's type and stores it on the activity. Four clickable views also get debounced listeners
 * that call add_line, back, chooseStartDate and chooseEndDate, and they are kept here so unbind
 * can detach them. unbind clears the activity fields and those listeners, and a second call
 * throws.
 */
package ma.inwi.selfcaremobile.activity.cvm;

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

import com.wang.avi.AVLoadingIndicatorView;

import ma.inwi.selfcaremobile.R;

public class CvmOffersActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind sets this to null, which is how a repeated
   * unbind is detected.
   */
  public CvmOffersActivity target;

  /**
   * Only views that got a click listener are kept, because unbind needs them to remove the
   * listener.
   */
  public View viewAddNewLine;

  public View viewBackBtn;

  public View viewStartDate;

  public View viewEndDate;

  @UiThread
  public CvmOffersActivity_ViewBinding(CvmOffersActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CvmOffersActivity_ViewBinding(final CvmOffersActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    // This one view is both the addNewLine field and the add_line click target, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.add_new_line, "field 'addNewLine' and method 'add_line'");
    target.addNewLine = Utils.castView(view, R.id.add_new_line, "field 'addNewLine'", RelativeLayout.class);
    viewAddNewLine = view;
    // The debouncing listener ignores a click that arrives right after another, so a quick double
    // tap calls add_line only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.add_line();
      }
    });
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    target.typeFilterLayout = Utils.findRequiredViewAsType(source, R.id.typeFilterLayout, "field 'typeFilterLayout'", RelativeLayout.class);
    target.dateFilterLayout = Utils.findRequiredViewAsType(source, R.id.dateFilterLayout, "field 'dateFilterLayout'", LinearLayout.class);
    target.closeDateFilterLayout = Utils.findRequiredViewAsType(source, R.id.closeDateFilterLayout, "field 'closeDateFilterLayout'", RelativeLayout.class);
    target.dateFilterBtn = Utils.findRequiredViewAsType(source, R.id.dateFilterBtn, "field 'dateFilterBtn'", RelativeLayout.class);
    target.dateFilter = Utils.findRequiredViewAsType(source, R.id.dateFilter, "field 'dateFilter'", ImageView.class);
    target.historyBtn = Utils.findRequiredViewAsType(source, R.id.historyBtn, "field 'historyBtn'", TextView.class);
    target.offerRV = Utils.findRequiredViewAsType(source, R.id.offerRV, "field 'offerRV'", RecyclerView.class);
    target.startDateLabel = Utils.findRequiredViewAsType(source, R.id.startDateLabel, "field 'startDateLabel'", TextView.class);
    target.endDateLabel = Utils.findRequiredViewAsType(source, R.id.endDateLabel, "field 'endDateLabel'", TextView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    target.no_data_found = Utils.findRequiredViewAsType(source, R.id.no_data_found, "field 'no_data_found'", TextView.class);
    // back_btn has no field on the activity; it is looked up only to attach the back handler.
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.back();
      }
    });
    view = Utils.findRequiredView(source, R.id.startDate, "method 'chooseStartDate'");
    viewStartDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chooseStartDate();
      }
    });
    view = Utils.findRequiredView(source, R.id.EndDate, "method 'chooseEndDate'");
    viewEndDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.chooseEndDate();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CvmOffersActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linesRecyclerView = null;
    target.addNewLine = null;
    target.bannertitle = null;
    target.topBannerLayout = null;
    target.typeFilterLayout = null;
    target.dateFilterLayout = null;
    target.closeDateFilterLayout = null;
    target.dateFilterBtn = null;
    target.dateFilter = null;
    target.historyBtn = null;
    target.offerRV = null;
    target.startDateLabel = null;
    target.endDateLabel = null;
    target.loader = null;
    target.no_data_found = null;

    // The anonymous listeners capture the activity, so they are removed to drop that reference
    // from views that may outlive the binding.
    viewAddNewLine.setOnClickListener(null);
    viewAddNewLine = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewStartDate.setOnClickListener(null);
    viewStartDate = null;
    viewEndDate.setOnClickListener(null);
    viewEndDate = null;
  }
}
