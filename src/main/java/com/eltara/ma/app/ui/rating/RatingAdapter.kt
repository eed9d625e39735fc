/*
 * Shows a list of RatingItem values in a RecyclerView, one inflated rating_item row each. For each
 * position the adapter passes the item, that position and the shared listener to the holder. The
 * holder fills the title, icon and background and reports taps. The adapter never changes
 * selection itself, so a toggle shows only after the caller updates the items and rebinds.
 */
package com.eltara.ma.app.ui.rating

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.R
import com.eltara.ma.app.data.models.rating.RatingItem

class RatingAdapter(private val context: Context?, private val items: List<RatingItem>, private val listener: RatingItemClickListener) :
    RecyclerView.Adapter<RatingAdapter.RatingViewHolder>() {

    class RatingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val titleView: TextView = itemView.findViewById(R.id.title)
        val iconView: ImageView = itemView.findViewById(R.id.icon)
        /**
         * The views are looked up once per holder and reused on every bind.
         */
        val containerView: ConstraintLayout = itemView.findViewById(R.id.notation_container)

        fun bind(item: RatingItem, position: Int, listServicesClickListener: RatingItemClickListener) {
            titleView.text = item.title
            // A null drawable clears the icon, so a recycled holder does not keep the previous
            // item's image.
            item.drawble?.let { drawble->

                iconView.setImageResource(drawble)
            } ?: iconView.setImageDrawable(null)
            // Only an explicit true marks the row selected, so false and null both give the
            // unselected background.
            if(item.isSelected == true){
                containerView.setBackgroundResource(R.drawable.border_selecteur)

            }else{
                containerView.setBackgroundResource(R.drawable.notation_selector_bg)

            }
            // The click reports the position and item passed to this bind, not the holder's
            // current adapter position.
            itemView.setOnClickListener {
                listServicesClickListener.onRatingItemToggled(position, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RatingViewHolder {
        // The row is inflated with attachToRoot set to false, because the RecyclerView adds the
        // row itself.
        val view = LayoutInflater.from(context).inflate(R.layout.rating_item, parent, false)
        return RatingViewHolder(view)
    }

    override fun onBindViewHolder(holder: RatingViewHolder, position: Int) {
        holder.bind(items[position], position, listener)
    }

    override fun getItemCount(): Int = items.size
}
