/*
 * Displays a read-only RecyclerView list of ServicesFinalItem rows inflated from
 * service_final_item. Each bind copies the item's title, description and price into the holder's
 * text views. It also sets the unit label from a localized message key. No click handling is
 * attached.
 */
package com.eltara.ma.app.ui.services

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.R
import com.eltara.ma.app.data.models.services.ServicesFinalItem
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage

class ServicesFinalAdapter(
    private val context: Context?,
    private var itemList: List<ServicesFinalItem>
) :
    RecyclerView.Adapter<ServicesFinalAdapter.ServicesFinalViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ServicesFinalViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.service_final_item, parent, false)
        return ServicesFinalViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ServicesFinalViewHolder, position: Int
    ) {
        holder.bind(itemList[position], position)
    }

    override fun getItemCount(): Int  = itemList.size

    /**
     * Holds the row's view lookups, done once when the holder is created and reused for every item
     * bound to it.
     */
    class ServicesFinalViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val titleTextView: TextView = itemView.findViewById(R.id.title_right)
        private val descriptionTextView: TextView = itemView.findViewById(R.id.description)
        private val priceTextView: TextView = itemView.findViewById(R.id.price)
        private val imageViewOffre: ImageView = itemView.findViewById(R.id.add_offre)
        private val unitTextView: TextView = itemView.findViewById(R.id.unit)
        fun bind(
            servicesFinalItem: ServicesFinalItem,
            position: Int
        ) {
            titleTextView.text = servicesFinalItem.title
            descriptionTextView.text = servicesFinalItem.description
            priceTextView.text = servicesFinalItem.price
            // The unit text is the same for every row. It is re-read on each bind, so it follows
            // whatever getMessage returns at that moment.
            unitTextView.text = "app_id_384".getMessage()
        }
    }
}
