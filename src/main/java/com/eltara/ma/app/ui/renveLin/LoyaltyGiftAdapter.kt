/*
 * Shows gifts from a loyalty catalogue, each row with a title, a description, a point cost and a
 * remote icon. The view holder finds its views once. onBindViewHolder passes the entry, its
 * position and the adapter's context to bind. The text is chosen in French or Arabic from
 * TextBindings.isFrench, and the icon is loaded through Glide into the row's image view.
 */
package com.eltara.ma.app.ui.renveLin

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.renveLin.Loyalty

class LoyaltyGiftAdapter (
    private val context: Context?,
    private var items : ArrayList<Loyalty>
): RecyclerView.Adapter<LoyaltyGiftAdapter.LoyaltyGiftViewHolder>(){

    class LoyaltyGiftViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView = itemView.findViewById<TextView>(ViewIds.title_right)
        private val descriptionView = itemView.findViewById<TextView>(ViewIds.description)
        private val priceView = itemView.findViewById<TextView>(ViewIds.price)
        private val addOfferView = itemView.findViewById<ImageView>(ViewIds.add_offre)

        @SuppressLint("SetTextI18n")
        fun bind(
            item: Loyalty,
            position: Int,
            context: Context?
        ) {
            // The title and description switch together, so a row never mixes the two languages.
            if (TextBindings.isFrench) {
                titleView.text = item.titleFr
                descriptionView.text = item.descriptionFr
            } else {
                titleView.text = item.titleAr
                descriptionView.text = item.descriptionAr
            }
            // Points are shown as the bare number with no sign, so 300 shows "300".
            priceView.text = item.loyaltyPoints.toString()
            // Glide is started only when the context is non-null. With a null context, the image
            // view keeps whatever it already shows.
            context?.let {
                Glide.with(it)
                    .load(item.icon).into(addOfferView)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyGiftViewHolder {
        return LoyaltyGiftViewHolder(
            LayoutInflater.from(context)
                .inflate(LayoutIds.cadeau_club_inwi, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * bind uses the adapter's own context for Glide, not the row's context.
     */
    override fun onBindViewHolder(holder: LoyaltyGiftViewHolder, position: Int) {
        holder.bind(items[position],position,context)
    }
}
