/*
 * Connects an offer row holder to its twelve views: name, detail toggle, call, data, SMS and bonus
 * texts, colour bar, indicator, hidden detail panel, social media list, confirm area and price.
 * The constructor looks up each view in the row and stores it on the holder. Unbind drops every
 * reference and forgets the holder.
 */
package ma.inwi.selfcaremobile.adapter.home.offre;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class OffreListAdapter$ViewHolder_ViewBinding implements Unbinder {
  public OffreListAdapter.ViewHolder target;

  @UiThread
  public OffreListAdapter$ViewHolder_ViewBinding(OffreListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.forfait_name, "field 'name'", TextView.class);
    target.voirDetail = Utils.findRequiredViewAsType(source, R.id.voir_detail, "field 'voirDetail'", TextView.class);
    target.appel = Utils.findRequiredViewAsType(source, R.id.offre_appel, "field 'appel'", TextView.class);
    target.data = Utils.findRequiredViewAsType(source, R.id.offre_data, "field 'data'", TextView.class);
    target.sms = Utils.findRequiredViewAsType(source, R.id.offre_sms, "field 'sms'", TextView.class);
    target.bonus = Utils.findRequiredViewAsType(source, R.id.offre_bonus, "field 'bonus'", TextView.class);
    // The colour bar is found as a plain View, so only its presence is checked, not its type.
    target.view = Utils.findRequiredView(source, R.id.forfait_view, "field 'view'");
    target.indicateur = Utils.findRequiredViewAsType(source, R.id.offre_item_indicateur, "field 'indicateur'", ImageView.class);
    target.hiddenLayout = Utils.findRequiredViewAsType(source, R.id.offre_item_hidden_layout, "field 'hiddenLayout'", LinearLayout.class);
    // The nested list is typed as RecyclerView, so OffreListAdapter can give it a layout manager
    // and an adapter on each bind.
    target.socialMedias = Utils.findRequiredViewAsType(source, R.id.offre_socialmedia_item, "field 'socialMedias'", RecyclerView.class);
    target.validerLayout = Utils.findRequiredViewAsType(source, R.id.offre_valider_layout, "field 'validerLayout'", RelativeLayout.class);
    target.forfaitPrice = Utils.findRequiredViewAsType(source, R.id.forfait_price, "field 'forfaitPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OffreListAdapter.ViewHolder target = this.target;
    // Guards against a second unbind, which would find target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind fail at the check above.
    this.target = null;

    target.name = null;
    target.voirDetail = null;
    target.appel = null;
    target.data = null;
    target.sms = null;
    target.bonus = null;
    target.view = null;
    target.indicateur = null;
    target.hiddenLayout = null;
    target.socialMedias = null;
    target.validerLayout = null;
    target.forfaitPrice = null;
  }
}
