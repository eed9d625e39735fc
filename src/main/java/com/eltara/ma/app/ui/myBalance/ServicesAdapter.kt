/*
 * Shows a fixed list of BalanceViewHolderHelper items in a RecyclerView, inflating one
 * service_item row per item. onBindViewHolder passes the item at the row's position to the holder,
 * which sets only the detail text.
 */
package com.eltara.ma.app.ui.myBalance

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds

class ServicesAdapter(private val services: List<BalanceViewHolderHelper>) : RecyclerView.Adapter<ServicesAdapter.ServiceViewHolder>() {

    class ServiceViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(ViewIds.title_service)
        val detail: TextView = itemView.findViewById(ViewIds.detail_service)

        fun bind(category: BalanceViewHolderHelper) {
            // Joins each detail's value with the bullet separator. An empty list gives an empty
            // string, and a null entry or value is written as the text null.
            detail.text = category.details.map { it?.value }.joinToString(CommonIds.bulletBreakSymbol)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ServiceViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(LayoutIds.service_item, parent, false)
        return ServiceViewHolder(view)
    }

    override fun onBindViewHolder(holder: ServiceViewHolder, position: Int) {
        holder.bind(services[position])
    }

    override fun getItemCount() = services.size
}
