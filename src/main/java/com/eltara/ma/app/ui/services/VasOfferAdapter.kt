/*
 * Lists OfferVas offers as selectable cards inflated from first_services_item. Binding fills in
 * the price, the labelFr text and a localized unit, and picks the card background from isSelected.
 * A tap may log an analytics event for two specific labels. It then always forwards the position
 * and offer to the SubServicesClickListener.
 */
package com.eltara.ma.app.ui.services

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.R
import com.eltara.ma.app.data.models.services.OfferVas
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage

class VasOfferAdapter(
    private val context: Context?,
    private var offers: List<OfferVas>,
    private val clickListener: SubServicesClickListener
) : RecyclerView.Adapter<VasOfferAdapter.OfferViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.first_services_item, parent, false
        )
        return OfferViewHolder(view)
    }

    override fun onBindViewHolder(holder: OfferViewHolder, position: Int) {
        holder.bind(offers[position], position, clickListener)

    }

    override fun getItemCount(): Int = offers.size

    /**
     * Declared inner so the click handler can read the adapter's context for the analytics bundle
     * and its string lookups.
     */
    inner class OfferViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val priceTextView: TextView = itemView.findViewById(R.id.price)
        private val descriptionTextView: TextView = itemView.findViewById(R.id.description)
        private val unitTextView: TextView = itemView.findViewById(R.id.unit)
        private val containerLinearLayout: ConstraintLayout =
            itemView.findViewById(R.id.service_container)

        fun bind(
            offerVas: OfferVas,
            position: Int,
            clickListener: SubServicesClickListener
        ) {
            priceTextView.text = offerVas.price
            // The description always shows labelFr, and the same field also picks the analytics
            // event on click.
            descriptionTextView.text = offerVas.labelFr
            unitTextView.text = "app_id_383".getMessage()
            // Comparing with true sends anything but an explicit true to the plain background.
            // Both branches set a background so a recycled card does not keep a previous offer's
            // highlight.
            if (offerVas.isSelected == true) {
                containerLinearLayout.setBackgroundResource(R.drawable.service_item_selected_bg)
            } else {
                containerLinearLayout.setBackgroundResource(R.drawable.service_item_bg)
            }
            itemView.setOnClickListener {
                // Voice and ambiance packs log their own analytics event before the click is forwarded
                if (offerVas.labelFr == "Beddel Sawtek") {
                    val data = AnalyticsBundles.createBundle(context, R.string.P021_M1609)
                    // The event bundle uses the Pack_vas string as its key, with the value 0.
                    data.putInt(
                        context?.getString(R.string.Pack_vas),
                        0
                    )

                    AnalyticsTracker.logEvent("M1609_vas_bed_sawtek_choix_voix", data)
                } else if (offerVas.labelFr == "Beddel l'Ambiance") {
                    val data = AnalyticsBundles.createBundle(context, R.string.P021_M1614)
                    data.putInt(
                        context?.getString(R.string.Pack_vas),
                        0
                    )

                    AnalyticsTracker.logEvent("M1614_vas_bed_amb_choix_amb", data)
                }

                // This call runs on every tap, after any logging, with the position captured at
                // bind time.
                clickListener.onItemClick(position, offerVas)
            }
        }
    }

}
