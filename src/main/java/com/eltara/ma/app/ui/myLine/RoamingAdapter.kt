/*
 * Lists roaming products, each showing name, final price, a fixed price label and validity in
 * days. The add/remove icon and the row background are chosen from the product's isSelected flag,
 * which this adapter reads but never writes. A row tap forwards its position and product to
 * RoamingClickListener.onItemClick, so the caller must update the flag and notify the adapter for
 * the new state to appear.
 */
package com.eltara.ma.app.ui.myLine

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
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.recharge.Product
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage

class RoamingAdapter(
    private val context: Context?,
    var list: List<Product>,
    private val listRoamingClickListener: RoamingClickListener
) :
    RecyclerView.Adapter<RoamingAdapter.RoamingViewHolder>() {


    class RoamingViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val roamingText: TextView = itemView.findViewById(ViewIds.text_roaming)
        private val priceText: TextView = itemView.findViewById(ViewIds.txt_prix)
        private val devicePriceText: TextView = itemView.findViewById(ViewIds.price_device)
        private val addImage: ImageView = itemView.findViewById(ViewIds.image_add)
        private val billContainer: ConstraintLayout = itemView.findViewById(ViewIds.bill_container)
        private val validityText: TextView = itemView.findViewById(ViewIds.validity)


        /**
         * Forwards the tap to the listener with the position and product captured when the row was
         * bound.
         */
        private fun onClick(
            listener: RoamingClickListener,
            position: Int,
            product: Product,
            view: View
        ) {
            listener.onItemClick(position, product)
        }

        fun bind(item: Product, position: Int, listRoamingClickListener: RoamingClickListener) {
            roamingText.text = item.productName
            priceText.text = item.pricing?.finalPrice
            devicePriceText.text = "app_w_0376".getMessage()
            // The !! throws if productSpecs is null; a validity of 7 shows as "7" followed by a
            // space and the localized days string.
            validityText.text = "${item.productSpecs!!.validity} ${itemView.context.getString(StringResources.jours)}"

            // A null flag counts as unselected; both branches set the icon and the background, so
            // a recycled row never keeps the previous product's state.
            if (item.isSelected == true){
                addImage.setImageResource(DrawableIds.ic_remove_bill)
                billContainer.setBackgroundResource(DrawableIds.border_selecteur)
            } else {
                addImage.setImageResource(DrawableIds.ic_add_bill)
                billContainer.setBackgroundResource(ColorRes.white)
            }

            // Replaced on every bind, so only the latest position and product are reported; a list
            // change without a rebind would report stale values.
            itemView.setOnClickListener{ view->
                onClick(listRoamingClickListener, position, item, view)
            }

        }
    }

    private fun bindItem(holder: RoamingViewHolder, position: Int) {
        // Every row gets the same listener instance held by the adapter.
        holder.bind(list[position], position, listRoamingClickListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoamingViewHolder {
        // Inflates with the adapter's context rather than the parent's, and does not attach the
        // view to the parent here.
        val view = LayoutInflater.from(context).inflate(
            LayoutIds.roaming_item, parent, false
        )
        return RoamingViewHolder(view)
    }

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RoamingViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
