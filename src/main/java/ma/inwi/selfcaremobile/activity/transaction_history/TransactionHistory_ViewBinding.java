/*
 * Binds a TransactionHistory screen to its layout. For each required view it looks the view up
 * under a source root, casts it and stores it in a field on the target. Six of those views get
 * click handlers that forward to target methods. Those six views are also kept in this object's
 * own fields, so unbind can detach their listeners after the target's fields have been cleared.
 * Binding happens once in the constructor on the UI thread, and unbind may be called only once
 * after that.
 */
package ma.inwi.selfcaremobile.activity.transaction_history;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class TransactionHistory_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. Unbind sets it to null, and this is how a second unbind is detected.
   */
  public TransactionHistory target;

  /**
   * Holds the view whose click calls choisirDateDe. Unbind uses it to remove that listener.
   */
  public View view7f0a0578;

  public View view7f0a02e6;

  public View view7f0a057a;

  public View view7f0a0575;

  public View view7f0a0576;

  public View view7f0a007d;

  @UiThread
  public TransactionHistory_ViewBinding(TransactionHistory target) {
    // Searches from the window's decor view, so the activity's content view must already be set;
    // otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TransactionHistory_ViewBinding(final TransactionHistory target, View source) {
    this.target = target;

    View view;
    // Finds and casts in one step. The quoted text only labels the error raised when the view is
    // absent or of the wrong type.
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    target.transactionList = Utils.findRequiredViewAsType(source, R.id.transactionhistory_list, "field 'transactionList'", StickyListHeadersListView.class);
    target.datePickerLayout = Utils.findRequiredViewAsType(source, R.id.transactionhistory_date_picker_layout, "field 'datePickerLayout'", LinearLayout.class);
    // A view that needs both a field and a click method is found once as a plain View and then
    // cast for the field, so a single lookup serves both uses.
    view = Utils.findRequiredView(source, R.id.transactionhistory_de_layout, "field 'deLayout' and method 'choisirDateDe'");
    target.deLayout = Utils.castView(view, R.id.transactionhistory_de_layout, "field 'deLayout'", RelativeLayout.class);
    view7f0a0578 = view;
    // The debouncing listener drops rapid repeat clicks, so one tap cannot open the date choice
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choisirDateDe();
      }
    });
    view = Utils.findRequiredView(source, R.id.transactionhistory_jusqua_layout, "field 'jusquaLayout' and method 'choisirDateJusqua'");
    target.jusquaLayout = Utils.castView(view, R.id.transactionhistory_jusqua_layout, "field 'jusquaLayout'", RelativeLayout.class);
    view7f0a057a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.choisirDateJusqua();
      }
    });
    target.deTextView = Utils.findRequiredViewAsType(source, R.id.transactionhistory_de_textview, "field 'deTextView'", TextView.class);
    target.jusquaTextView = Utils.findRequiredViewAsType(source, R.id.transactionhistory_jusqua_textview, "field 'jusquaTextView'", TextView.class);
    target.noDataFoundText = Utils.findRequiredViewAsType(source, R.id.transactionhistory_no_data, "field 'noDataFoundText'", TextView.class);
    target.loaderTransactions = Utils.findRequiredViewAsType(source, R.id.loader_transaction, "field 'loaderTransactions'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.transactionhistory_swipecontainer, "field 'refreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.linear_layout_filter, "field 'linearLayoutFilter' and method 'displayFilterdialog'");
    target.linearLayoutFilter = Utils.castView(view, R.id.linear_layout_filter, "field 'linearLayoutFilter'", LinearLayout.class);
    view7f0a02e6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.displayFilterdialog();
      }
    });
    target.text_view_categorie = Utils.findRequiredViewAsType(source, R.id.text_view_categorie, "field 'text_view_categorie'", TextView.class);
    // These buttons have only a click method and no target field, so this binding holds the only
    // reference needed to unhook them.
    view = Utils.findRequiredView(source, R.id.transactionhistory_choisir_date_quit, "method 'clearFilter'");
    view7f0a0575 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clearFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.transactionhistory_choisir_date_select, "method 'applyFilter'");
    view7f0a0576 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.applyFilter();
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "method 'back'");
    view7f0a007d = view;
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
    TransactionHistory target = this.target;
    // Calling unbind a second time fails here instead of dereferencing views that are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field on the target so it no longer holds on to the layout.
    target.bannertitle = null;
    target.topBannerLayout = null;
    target.transactionList = null;
    target.datePickerLayout = null;
    target.deLayout = null;
    target.jusquaLayout = null;
    target.deTextView = null;
    target.jusquaTextView = null;
    target.noDataFoundText = null;
    target.loaderTransactions = null;
    target.refreshLayout = null;
    target.linearLayoutFilter = null;
    target.text_view_categorie = null;

    // Each anonymous listener captures the target. Removing the listeners stops the views from
    // keeping the activity referenced.
    view7f0a0578.setOnClickListener(null);
    view7f0a0578 = null;
    view7f0a057a.setOnClickListener(null);
    view7f0a057a = null;
    view7f0a02e6.setOnClickListener(null);
    view7f0a02e6 = null;
    view7f0a0575.setOnClickListener(null);
    view7f0a0575 = null;
    view7f0a0576.setOnClickListener(null);
    view7f0a0576 = null;
    view7f0a007d.setOnClickListener(null);
    view7f0a007d = null;
  }
}
