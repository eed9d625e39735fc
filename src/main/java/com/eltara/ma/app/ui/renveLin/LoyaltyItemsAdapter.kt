/*
 * Binds a list of Loyalty items to rows that show a localized title and description and the item's
 * loyalty points in the price field. How a row looks depends only on the item's isSelected flag,
 * which switches the add/remove icon and the row background. A tap on a row passes the adapter's
 * selectedPosition, the row's position and the item to the listener, which decides what to do
 * next.
 */
package com.eltara.ma.app.ui.renveLin

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.renveLin.Loyalty

/**
 * selectedPosition is fixed at construction and only passed through to the listener; it never
 * changes how a row looks.
 */
class LoyaltyItemsAdapter(
    val context: Context?,
    private var list: List<Loyalty>,
    private var selectedPosition: Int,
    private val listRenveLinItemClickListener: RenveLinListener
) : RecyclerView.Adapter<LoyaltyItemsAdapter.LoyaltyItemViewHolder>() {


    class LoyaltyItemViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {

        val titleView: TextView = itemView.findViewById(ViewIds.title_right)
        val descriptionView: TextView = itemView.findViewById(ViewIds.description)
        val priceView: TextView = itemView.findViewById(ViewIds.price)
        val addOfferIcon: ImageView = itemView.findViewById(ViewIds.add_offre)
        val detailContainer: ConstraintLayout = itemView.findViewById(ViewIds.detail_container)

        fun bind(
            item: Loyalty,
            position: Int,
            selectedPosition: Int,
            listRenveLinItemClickListener: RenveLinListener
        ) {
            if (TextBindings.isFrench) {
                titleView.text = item.titleFr
                descriptionView.text = item.descriptionFr
            } else {
                titleView.text = item.titleAr
                descriptionView.text = item.descriptionAr
            }
            priceView.text = item.loyaltyPoints.toString()
            // isSelected is nullable, and null is drawn the same as false.
            if (item.isSelected == true) {
                addOfferIcon.setImageResource(DrawableIds.ic_remove_bill)
                detailContainer.setBackgroundResource(DrawableIds.border_payment_violet_new)
            } else {
                addOfferIcon.setImageResource(DrawableIds.ic_add_bill)
                detailContainer.setBackgroundResource(ColorRes.ghost_white)
            }
            // The listener is reset on every bind, so it reports the position and item of the
            // current binding rather than of an earlier one.
            itemView.setOnClickListener {
                listRenveLinItemClickListener.onLoyaltyClick(selectedPosition, position, item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyItemViewHolder {
        // Inflated with the parent for layout params but not attached; RecyclerView attaches the
        // row itself.
        val view = LayoutInflater.from(context)
            .inflate(LayoutIds.detail_club_inwi, parent, false)
        return LoyaltyItemViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: LoyaltyItemViewHolder, position: Int) {
        holder.bind(list[position], position, selectedPosition, listRenveLinItemClickListener)
    }
}
