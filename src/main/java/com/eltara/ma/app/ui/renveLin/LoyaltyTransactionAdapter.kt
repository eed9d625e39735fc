/*
 * Shows the history of spent-points transactions, one row per entry in the list given at
 * construction. onCreateViewHolder inflates the history row, and the view holder finds its label,
 * date, points and image views once. onBindViewHolder hands the entry at each position to bind.
 * bind writes the label in French or Arabic from TextBindings.isFrench, the date as given, the
 * points with a minus sign, and an icon chosen from a numeric code.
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
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.renveLin.LoyaltyTransaction

class LoyaltyTransactionAdapter(
    private val context: Context?,
    private var transactions: List<LoyaltyTransaction>
) : RecyclerView.Adapter<LoyaltyTransactionAdapter.LoyaltyTransactionViewHolder>() {

    /**
     * Each recycled row reuses the views found here, so bind has to set every field it shows on
     * each call, as the image branch does.
     */
    class LoyaltyTransactionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val labelView = itemView.findViewById<TextView>(ViewIds.title_right)
        private val dateView = itemView.findViewById<TextView>(ViewIds.description)
        private val burnPointsView = itemView.findViewById<TextView>(ViewIds.price)
        private val unitView = itemView.findViewById<TextView>(ViewIds.unit)
        private val imageView = itemView.findViewById<ImageView>(ViewIds.add_offre)

        @SuppressLint("SetTextI18n")
        fun bind(
            item: LoyaltyTransaction,
            position: Int
        ) {
            // The flag is read on each bind, so rebinding after a language switch shows the other
            // label.
            if (TextBindings.isFrench) {
                labelView.text = item.labelFr
            } else {
                labelView.text = item.labelAr
            }
            // The date is shown as the raw string from the model, with no formatting applied.
            dateView.text = item.date
            // Spent points carry a minus sign, so 200 shows "-200".
            burnPointsView.text ="-"+ item.burnPoints
           // Only codes 1, 2 and 3 set an icon. Any other value clears the image, so a
           // recycled row does not keep a previous icon.
           when(item.image){
               1->{
                   imageView.setImageResource(DrawableIds.phone_club_inwi)
               }
               2->{
                   imageView.setImageResource(DrawableIds.like_club_inwi)
               }
               3->{
                   imageView.setImageResource(DrawableIds.wifi_club_inwi)
               }
               else->{
                   imageView.setImageDrawable(null)
               }
           }

        }
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LoyaltyTransactionViewHolder {
        return LoyaltyTransactionViewHolder(
            LayoutInflater.from(context)
                .inflate(LayoutIds.historic_gifts_club_inwi, parent, false)
        )
    }

    /**
     * An empty list gives zero rows.
     */
    override fun getItemCount(): Int {
        return transactions.size
    }

    override fun onBindViewHolder(holder: LoyaltyTransactionViewHolder, position: Int) {
        holder.bind(transactions[position], position)
    }
}
