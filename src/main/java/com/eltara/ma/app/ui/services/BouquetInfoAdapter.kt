/*
 * Binds a list of service provider items to a RecyclerView, showing each item's icon and
 * forwarding taps to the supplied listener. onCreateViewHolder inflates one row layout for every
 * view type, and onBindViewHolder looks up the item by position and hands it to the holder. The
 * holder then loads the image and installs the click handler.
 */
package com.eltara.ma.app.ui.services

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.services.ServiceProviderItem

class BouquetInfoAdapter(
    private val context: Context?,
    private val items: List<ServiceProviderItem>,
    private val clickListener: ServiceProviderClickListener
) : RecyclerView.Adapter<BouquetInfoAdapter.BouquetInfoViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BouquetInfoViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.bouquet_info_item, parent, false)
        return BouquetInfoViewHolder(view)
    }

    override fun onBindViewHolder(holder: BouquetInfoViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position, clickListener, context)
    }

    override fun getItemCount(): Int = items.size

    class BouquetInfoViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val iconView: ImageView = itemView.findViewById(ViewIds.icon)

        fun bind(
            item: ServiceProviderItem,
            position: Int,
            clickListener: ServiceProviderClickListener,
            context: Context?
        ) {
            // Glide's into() replaces any earlier request on this ImageView, so a recycled row
            // does not end up showing the previous item's icon. The placeholder drawable stays
            // visible until the new load finishes.
            itemView.context?.let { context ->
                Glide.with(context)
                    .load(item.icon)
                    .placeholder(DrawableIds.ic_roaming_shadow)
                    .into(iconView)
            }

            itemView.setOnClickListener {
                clickListener.onItemClick(position, item)
            }
        }

    }
}
