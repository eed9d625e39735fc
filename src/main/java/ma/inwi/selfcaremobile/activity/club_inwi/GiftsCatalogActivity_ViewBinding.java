/*
 * Connects a GiftsCatalogActivity to its layout. The constructor looks up each required view by
 * id, stores it in the activity's fields, and attaches debounced click listeners that call
 * downloadFile, back and add_line on the activity. unbind reverses both steps and can run only
 * once per binding.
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

import ma.inwi.selfcaremobile.R;

public class GiftsCatalogActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released.
   */
  public GiftsCatalogActivity target;

  /**
   * Views that have listeners are kept here so that unbind can detach those listeners after the
   * activity's fields are cleared.
   */
  public View viewCampaignRulesFile;

  public View viewAddNewLine;

  public View viewBackBtn;

  @UiThread
  public GiftsCatalogActivity_ViewBinding(GiftsCatalogActivity target) {
    // Uses the window's decor view as the root, so the ids are searched across the activity's
    // whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GiftsCatalogActivity_ViewBinding(final GiftsCatalogActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the id is absent or the view is not
    // of the given class, so a layout mismatch shows up at bind time rather than as a later null.
    target.bannertitle = Utils.findRequiredViewAsType(source, R.id.banner_title, "field 'bannertitle'", TextView.class);
    target.topBannerLayout = Utils.findRequiredViewAsType(source, R.id.top_banner_layout, "field 'topBannerLayout'", RelativeLayout.class);
    target.linesRecyclerView = Utils.findRequiredViewAsType(source, R.id.top_banner_recycler_view, "field 'linesRecyclerView'", RecyclerView.class);
    target.loaderLayout = Utils.findRequiredViewAsType(source, R.id.loader_layout, "field 'loaderLayout'", RelativeLayout.class);
    target.noResultFound = Utils.findRequiredViewAsType(source, R.id.no_category_found, "field 'noResultFound'", RelativeLayout.class);
    target.giftsCatalogList = Utils.findRequiredViewAsType(source, R.id.gifts_catalog_list, "field 'giftsCatalogList'", RecyclerView.class);
    target.campaignPresentation = Utils.findRequiredViewAsType(source, R.id.campaign_presentation, "field 'campaignPresentation'", RelativeLayout.class);
    target.campaignDescription = Utils.findRequiredViewAsType(source, R.id.campaign_description, "field 'campaignDescription'", TextView.class);
    // This view is both a field and a click target. It is found untyped first and then cast for
    // the field, while the untyped reference keeps the listener for unbind.
    view = Utils.findRequiredView(source, R.id.campaign_rules_file, "field 'campaignRulesFile' and method 'downloadFile'");
    target.campaignRulesFile = Utils.castView(view, R.id.campaign_rules_file, "field 'campaignRulesFile'", TextView.class);
    viewCampaignRulesFile = view;
    // Debounced listener: a rapid second tap does not call downloadFile again right away.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.downloadFile();
      }
    });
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
    GiftsCatalogActivity target = this.target;
    // Reading and nulling target first makes a second unbind throw instead of touching views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannertitle = null;
    target.topBannerLayout = null;
    target.linesRecyclerView = null;
    target.loaderLayout = null;
    target.noResultFound = null;
    target.giftsCatalogList = null;
    target.campaignPresentation = null;
    target.campaignDescription = null;
    target.campaignRulesFile = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // classes hold.
    viewCampaignRulesFile.setOnClickListener(null);
    viewCampaignRulesFile = null;
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewAddNewLine.setOnClickListener(null);
    viewAddNewLine = null;
  }
}
