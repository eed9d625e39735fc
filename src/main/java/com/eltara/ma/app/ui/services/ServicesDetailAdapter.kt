/*
 * Shows a list of ServiceItemVas entries as rows, each with a title, a short description and an
 * icon, and reports taps to both an analytics tracker and a BillsHistoriqueListener. RecyclerView
 * calls onCreateViewHolder to inflate a row, then onBindViewHolder passes the item at that
 * position to ServiceViewHolder.bind. bind fills the texts in French or Arabic, loads the icon and
 * sets the click handler. A click first runs trackVasItemClick, then calls onServiceItemClick with
 * the same position and item. The public list field is read on every bind and count, so a new list
 * shows only after the adapter is notified.
 */
package com.eltara.ma.app.ui.services

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.services.ServiceItemVas
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker

/**
 * context is nullable, and trackVasItemClick reads it only through safe calls when building
 * bundles and looking up string keys.
 */
class ServicesDetailAdapter(
    private val context: Context?,
    var list: List<ServiceItemVas>,
    private val listServicesClickListener: BillsHistoriqueListener
) : RecyclerView.Adapter<ServicesDetailAdapter.ServiceViewHolder>() {

    inner class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The three views are looked up once per holder and reused each time bind runs on a
         * recycled row.
         */
        val titleView: TextView = itemView.findViewById(ViewIds.title_service)
        val detailView: TextView = itemView.findViewById(ViewIds.detail_service)
        val iconView: ImageView = itemView.findViewById(ViewIds.img)

        fun bind(item: ServiceItemVas, position: Int, listServicesClickListener: BillsHistoriqueListener) {
            // isFrench picks which localized pair fills both texts; when it is false, the Arabic
            // fields are used.
            if(TextBindings.isFrench){
                titleView.text = item.labelFr
                detailView.text = item.shortDescriptionFr
            } else{
                titleView.text = item.labelAr
                detailView.text = item.shortDescriptionAr
            }

            // The icon is loaded only when the row's view has a context, and Glide loads item.icon
            // into iconView.
            itemView.context?.let {

                Glide.with(it)
                    .load(item.icon)
                    .into(iconView)

            }

            // The handler captures the item and position from this bind call, and rebinding the
            // holder replaces it.
            itemView.setOnClickListener {
                // The analytics event is logged before the listener is told about the click.
                trackVasItemClick(item)
                listServicesClickListener.onServiceItemClick(position, item)
            }
        }

    }

    // Logs the analytics event that matches the clicked VAS item
    fun trackVasItemClick(item: ServiceItemVas) {
        // Branches are tested top to bottom and only the first match logs. An item that matches
        // none logs nothing, and a null labelFr makes every contains check false. For example, a
        // game-type item whose labelFr contains the first branch's text logs that first event, not
        // the gaming one.
        when{
            item.labelFr?.contains("Anghami") == true -> {
                AnalyticsTracker.logEvent("M1601_vas_anghami_init", AnalyticsBundles.BundleFactory.createBundle(context, StringResources.P021_M1601))
            }
            // The type's French label is lowercased before the comparison, so "Game" or "GAME"
            // also match. The bundle also gets the item's French label under the game string key.
            item.type?.labelFr?.lowercase() == "game" -> {
                AnalyticsTracker.logEvent("M1603_vas_gaming_choix", AnalyticsBundles.BundleFactory.createBundle(context, StringResources.P021_M1603).apply {
                    putString(context?.getString(StringResources.game), item.labelFr)
                })
            }
            item.labelFr?.contains("Beddel Sawtek") == true -> {
                AnalyticsTracker.logEvent("M1604_vas_fun_init", AnalyticsBundles.BundleFactory.createBundle(context, StringResources.P021_M1605).apply {
                    // This and each later branch add the Pack_vas key with value 0 to their
                    // bundle.
                    putInt(context?.getString(StringResources.Pack_vas), 0)
                })

            }
            item.labelFr?.contains("YouScribe") == true -> {
                AnalyticsTracker.logEvent("M1624_vas_init_youscribe", AnalyticsBundles.BundleFactory.createBundle(context, StringResources.P021_M1624).apply {
                    putInt(context?.getString(StringResources.Pack_vas), 0)
                })

            }
            item.labelFr?.contains("ClicNscores") == true -> {
                AnalyticsTracker.logEvent("M1615_vas_init_clickNScores", AnalyticsBundles.BundleFactory.createBundle(context, StringResources.P021_M1615).apply {
                    putInt(context?.getString(StringResources.Pack_vas), 0)
                })
            }
            item.labelFr?.contains("Boite vocale") == true -> {
                AnalyticsTracker.logEvent("M1626_vas_init_boite_vocale", AnalyticsBundles.BundleFactory.createBundle(context, StringResources.P021_M1626).apply {
                    putInt(context?.getString(StringResources.Pack_vas), 0)
                })

            }
            item.labelFr?.contains("Bouquet info") == true -> {
                AnalyticsTracker.logEvent("M1622_vas_bouquet_info_init", AnalyticsBundles.BundleFactory.createBundle(context, StringResources.P021_M1622).apply {
                    putInt(context?.getString(StringResources.Pack_vas), 0)
                })
            }
            item.labelFr?.contains("Pack S\u00e9curit\u00e9") == true -> {
                AnalyticsTracker.logEvent("M1618_vas_init_pack_securite", AnalyticsBundles.BundleFactory.createBundle(context, StringResources.P021_M1618).apply {
                    putInt(context?.getString(StringResources.Pack_vas), 0)
                })
            }
            item.labelFr?.contains("Beddel l'Ambiance") == true -> {
                AnalyticsTracker.logEvent("M1610_vas_bed_amb", AnalyticsBundles.BundleFactory.createBundle(context, StringResources.P021_M1610).apply {
                    putInt(context?.getString(StringResources.Pack_vas), 0)
                })
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(LayoutIds.services_item, parent, false)
        return ServiceViewHolder(view)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        holder.bind(list[position], position, listServicesClickListener)
    }

    /**
     * The count follows the current list, so an empty list shows no rows.
     */
    override fun getItemCount(): Int = list.size

}
