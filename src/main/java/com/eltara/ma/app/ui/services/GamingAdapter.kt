/*
 * Shows gaming service items in a RecyclerView as a title, a short description and an icon,
 * picking French or Arabic text from a global language flag on each bind. The adapter inflates one
 * row layout, and the holder fills it from the item at the given position. A tap first notifies
 * the listener and then records an analytics event.
 */
package com.eltara.ma.app.ui.services

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import com.bumptech.glide.Glide
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.services.ServiceItemVas

class GamingAdapter(
    private val context: Context?,
    private val items: List<ServiceItemVas>,
    private val clickListener: BillsHistoriqueListener
) : RecyclerView.Adapter<GamingAdapter.GamingViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GamingViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.gaming_item, parent, false)
        return GamingViewHolder(view)
    }

    override fun onBindViewHolder(holder: GamingViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position, clickListener)
    }

    override fun getItemCount(): Int = items.size

    class GamingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView: TextView = itemView.findViewById(ViewIds.title)
        private val descriptionView: TextView = itemView.findViewById(ViewIds.description)
        private val iconView: ImageView = itemView.findViewById(ViewIds.icon)

        fun bind(
            item: ServiceItemVas,
            position: Int,
            clickListener: BillsHistoriqueListener
        ) {

            // The description row is hidden only when descriptionFr equals the empty string. This
            // check uses descriptionFr in both language branches, while the text shown comes from
            // shortDescriptionFr or shortDescriptionAr.
            descriptionView.visibility = if (item.descriptionFr== "") View.GONE else View.VISIBLE

            // TextBindings.isFrench is read at bind time, so rows already on screen keep their
            // language until they are rebound.
            if (TextBindings.isFrench) {
                titleView.text = item.labelFr
                descriptionView.text = item.shortDescriptionFr
            } else {
                titleView.text = item.labelAr
                descriptionView.text = item.shortDescriptionAr
            }

            // Charger l’image avec Glide
            itemView.context?.let {
                Glide.with(it)
                    .load(item.icon)
                    .into(iconView)
            }

            // Gérer le clic
            itemView.setOnClickListener {
                // The listener runs before the analytics call, so an exception thrown by the
                // listener skips the tracking event.
                clickListener.onServiceItemClick(position, item)

                val params = AnalyticsBundles.create(itemView.context, StringResources.P021_M1602)

                AnalyticsTracker.track("M1603_vas_gaming_choix", params)
            }
        }


    }
}
