/*
 * Binds the views of one services-list row to the public fields of its holder, and releases them
 * again. The constructor looks up each view by layout id in the row's root view and stores it in
 * the matching holder field, cast to that field's type. unbind later sets the same fields back to
 * null. The binding keeps the holder in target only until the first unbind.
 */
package ma.inwi.selfcaremobile.adapter.home.mes_services;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wang.avi.AVLoadingIndicatorView;

import ma.inwi.selfcaremobile.R;

import me.relex.circleindicator.CircleIndicator;

/**
 * Works as the Unbinder returned when the holder calls ButterKnife.bind on its item view, so the
 * holder's fields are filled before any adapter code reads them.
 */
public class MesServicesListAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  public MesServicesListAdapter.ViewHolder target;

  /**
   * Runs during the holder's construction. Each lookup searches the given root view for the id and
   * fails if the view is missing or has another class; the quoted text names the field in that
   * error.
   */
  @UiThread
  public MesServicesListAdapter$ViewHolder_ViewBinding(MesServicesListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.activer = Utils.findRequiredViewAsType(source, R.id.activer, "field 'activer'", TextView.class);
    target.payerSurFacture = Utils.findRequiredViewAsType(source, R.id.service_item_payersur_facture, "field 'payerSurFacture'", TextView.class);
    target.payerSurSolde = Utils.findRequiredViewAsType(source, R.id.service_item_payersur_solde, "field 'payerSurSolde'", TextView.class);
    target.noResult = Utils.findRequiredViewAsType(source, R.id.no_voice_pass, "field 'noResult'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.services_item_title, "field 'title'", TextView.class);
    target.layoutPass = Utils.findRequiredViewAsType(source, R.id.layout_pass, "field 'layoutPass'", LinearLayout.class);
    // The two dividers are plain View fields, so they are looked up without a type cast.
    target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
    target.divider1 = Utils.findRequiredView(source, R.id.dividerView, "field 'divider1'");
    target.indicator = Utils.findRequiredViewAsType(source, R.id.services_item_viewpager_indicator, "field 'indicator'", CircleIndicator.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.services_item_viewpager, "field 'viewPager'", ViewPager.class);
    target.itemTopLayout = Utils.findRequiredViewAsType(source, R.id.services_item, "field 'itemTopLayout'", RelativeLayout.class);
    target.hiddenLayout = Utils.findRequiredViewAsType(source, R.id.services_item_hidden_layout, "field 'hiddenLayout'", LinearLayout.class);
    target.indicateur = Utils.findRequiredViewAsType(source, R.id.services_item_indicateur, "field 'indicateur'", ImageView.class);
    target.serviceIcone = Utils.findRequiredViewAsType(source, R.id.services_item_img, "field 'serviceIcone'", ImageView.class);
    target.loader = Utils.findRequiredViewAsType(source, R.id.loader, "field 'loader'", AVLoadingIndicatorView.class);
    target.bouquetList = Utils.findRequiredViewAsType(source, R.id.bouquet_listview, "field 'bouquetList'", RecyclerView.class);
    target.listviewContainer = Utils.findRequiredViewAsType(source, R.id.services_listview_container, "field 'listviewContainer'", RelativeLayout.class);
    target.viewpagerContainer = Utils.findRequiredViewAsType(source, R.id.services_item_viewpager_container, "field 'viewpagerContainer'", LinearLayout.class);
    target.description = Utils.findRequiredViewAsType(source, R.id.description, "field 'description'", TextView.class);
    target.gamesList = Utils.findRequiredViewAsType(source, R.id.game_listview, "field 'gamesList'", RecyclerView.class);
    target.gamesLoader = Utils.findRequiredViewAsType(source, R.id.loader_games, "field 'gamesLoader'", AVLoadingIndicatorView.class);
    target.noGamesFound = Utils.findRequiredViewAsType(source, R.id.no_games_found, "field 'noGamesFound'", TextView.class);
  }

  /**
   * Clears every field the constructor set, so the holder no longer holds its row's views.
   */
  @Override
  @CallSuper
  public void unbind() {
    // Reads target into a local first so the field can be cleared before the holder's fields are.
    MesServicesListAdapter.ViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.activer = null;
    target.payerSurFacture = null;
    target.payerSurSolde = null;
    target.noResult = null;
    target.title = null;
    target.layoutPass = null;
    target.divider = null;
    target.divider1 = null;
    target.indicator = null;
    target.viewPager = null;
    target.itemTopLayout = null;
    target.hiddenLayout = null;
    target.indicateur = null;
    target.serviceIcone = null;
    target.loader = null;
    target.bouquetList = null;
    target.listviewContainer = null;
    target.viewpagerContainer = null;
    target.description = null;
    target.gamesList = null;
    target.gamesLoader = null;
    target.noGamesFound = null;
  }
}
