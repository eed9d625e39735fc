/*
 * Shows a RecyclerView list of VasItem entries, each inflated from services_item and bound by
 * ServicesViewHolder. Binding uses TextBindings.isFrench to pick either the Fr or the Ar label and
 * short description of the item's category. It then loads the category icon with Glide and routes
 * row taps to the ServicesClickListener given at construction.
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
import com.eltara.ma.app.R
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.services.VasItem

class ServicesAdapter(
    private val context: Context?,
    private var itemList: List<VasItem>,
    private val clickListener: ServicesClickListener
) :
    RecyclerView.Adapter<ServicesAdapter.ServicesViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): ServicesViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.services_item, parent, false)

        return ServicesViewHolder(view)
    }

    override fun onBindViewHolder(
        holder: ServicesAdapter.ServicesViewHolder,
        position: Int
    ) {
        holder.bind(itemList[position], position, clickListener)
    }

    override fun getItemCount(): Int = itemList.size

    /**
     * The views are looked up once per holder and reused on every bind.
     */
    class ServicesViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val titleTextView: TextView = itemView.findViewById(R.id.title_service)
        private val detailTextView: TextView = itemView.findViewById(R.id.detail_service)
        private val imageView: ImageView  = itemView.findViewById(R.id.img)
        fun bind(
            service: VasItem,
            position: Int,
            clickListener: ServicesClickListener
        ) {
            // The shared TextBindings.isFrench flag is checked on each bind, so rows bound after
            // the flag changes use the other set of fields.
            if(TextBindings.isFrench) {
                titleTextView.setText(service.category.labelFr)
                detailTextView.setText(service.category.shortDescriptionFr)
            }else{
                titleTextView.setText(service.category.labelAr)
                detailTextView.setText(service.category.shortDescriptionAr)
            }
            // Glide loads the icon asynchronously into imageView, tied to the row view's context.
            itemView.context?.also { ctx ->
                Glide.with(ctx)
                    .load(service.category.icon)
                    .into(imageView)
            }
            // The listener is replaced on each bind and reports the position and item captured at
            // that bind.
            itemView.setOnClickListener {
                clickListener.onServiceClick(position, service)
            }
        }
    }
}
