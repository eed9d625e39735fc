/*
 * Shows the favourite entries as dashboard rows, each with an icon and a title in the current
 * language. The list passed in gives both the row count and each row's data. For each row,
 * onBindViewHolder first picks the icon source and sets the row click. It then hands the item to
 * the holder's bindItem, which sets the title text and its colour.
 */
package com.eltara.ma.app.ui.dashboard

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.favourite.Favourite
import androidx.core.content.ContextCompat
import com.eltara.ma.app.common.extensions.loadImageUri

/**
 * The list is read only by index, so it must not change size unless the adapter is notified.
 */
class FavouritesAdapter(
    private val context: Context?,
    private val favourites: List<Favourite>,
    private val listener: DashboardCallback,
    private val showAddItem: Boolean?,
) :
    RecyclerView.Adapter<FavouritesAdapter.FavouriteViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteViewHolder {
        val inflater = LayoutInflater.from(context)
        return FavouriteViewHolder(inflater.inflate(LayoutIds.favoris_list_dahboard_item, parent, false))
    }

    override fun getItemCount(): Int {
        return favourites.size
    }

    override fun onBindViewHolder(holder: FavouriteViewHolder, position: Int) {
        val item = favourites[position]
        // The entry whose action code starts with "first" shows the add-favourite icon
        if (item.actionCode?.startsWith("first") == true) {
            holder.icon.setImageDrawable(holder.itemView.context.resources.getDrawable(DrawableIds.add_favory_icon))
        } else {
            // SVG icons go through their own loader, other formats through Glide
            if (item.iconUrl!!.contains(".svg")) {
                holder.icon.loadImageUri(item.iconUrl)
            } else {
                // With a null context Glide is skipped, so a non-SVG icon is not set during this
                // bind.
                if (context != null) {
                    Glide.with(context).load(item.iconUrl).into(holder.icon)
                }
            }
        }
        // The position is captured when the row is bound and sent to onItemClick together with the
        // item.
        holder.itemView.setOnClickListener {
            listener.onItemClick(position, item)
        }
        holder.bindItem(item, position, listener)
    }

    class FavouriteViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val title: TextView = view.findViewById(ViewIds.title)
        val icon: ImageView = view.findViewById(ViewIds.icon)


        /**
         * titleFr is used when TextBindings.isFrench, otherwise titleAr. Only isAddItem == true
         * gives gray_text; false or null both give my_line_button_color.
         */
        fun bindItem(item: Favourite, position: Int, listener: DashboardCallback) {
            title.text = if (TextBindings.isFrench) item.titleFr else item.titleAr
            if (item.isAddItem == true) {
                title.setTextColor(ContextCompat.getColor(itemView.context, ColorRes.gray_text))
            } else {
                title.setTextColor(ContextCompat.getColor(itemView.context, ColorRes.my_line_button_color))
            }
        }
    }
}
