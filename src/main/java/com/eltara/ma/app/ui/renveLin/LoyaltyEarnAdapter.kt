/*
 * Shows a list of earned-points transactions, one inflated row per entry in the list given at
 * construction. The view holder finds its views once, when the row is created. onBindViewHolder
 * then passes the entry at each position to bind. bind fills in the title in the language chosen
 * by TextBindings.isFrench, the validity date and the signed points.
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
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.renveLin.LoyaltyEarnTransactions

class LoyaltyEarnAdapter(
    private val context: Context?,
    private var transactions: List<LoyaltyEarnTransactions>
) : RecyclerView.Adapter<LoyaltyEarnAdapter.LoyaltyEarnViewHolder>() {

    /**
     * Holds the row's views, found once when the row is created, so that rebinding a recycled row
     * only has to set text.
     */
    class LoyaltyEarnViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val titleView = itemView.findViewById<TextView>(ViewIds.title_right)
        private val descriptionView = itemView.findViewById<TextView>(ViewIds.description)
        private val priceView = itemView.findViewById<TextView>(ViewIds.price)
        private val imageView = itemView.findViewById<ImageView>(ViewIds.add_offre)

        @SuppressLint("SetTextI18n")
        fun bind(
            item: LoyaltyEarnTransactions,
            position: Int
        ) {
           // The title goes through bindTitle so that the language choice sits in one place.
           bindTitle(item)
            descriptionView.text = item.validFrom
            // Earned points always show with a leading plus sign, so 50 becomes "+50".
            priceView.text ="+"+item.earnPoints

        }

        @SuppressLint("SetTextI18n")
        fun bindTitle(item: LoyaltyEarnTransactions){
            // The flag is read on every bind, so rows bound after a language change pick up the
            // other label.
            if (TextBindings.isFrench) {
                titleView.text = item.labelFr
            } else {
                titleView.text = item.labelAr
            }
        }


    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyEarnViewHolder {
        return LoyaltyEarnViewHolder(
            LayoutInflater.from(context)
                .inflate(LayoutIds.historic_points_club_inwi, parent, false)
        )
    }

    /**
     * The row count follows the list's size, so an empty list shows no rows.
     */
    override fun getItemCount(): Int {
        return transactions.size
    }

    override fun onBindViewHolder(holder: LoyaltyEarnViewHolder, position: Int) {
        holder.bind(transactions[position], position)
    }
}
