/*
 * Lists the products in a basket with name, final price and validity in days. A tap anywhere on a
 * row passes that product to deleteListener.onProductSelected. readOnly only hides the delete
 * icon; the row click listener is installed either way.
 */
package com.eltara.ma.app.ui.myLine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.recharge.Product

class RoamingPanierAdapter(
    private val context: Context?,
    private val items: List<Product>,
    private val deleteListener: ProductSelectionListener,
    private val readOnly: Boolean
) : RecyclerView.Adapter<RoamingPanierAdapter.RoamingPanierViewHolder>() {

    inner class RoamingPanierViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val productName = itemView.findViewById<TextView>(ViewIds.text_roaming)
        private val price = itemView.findViewById<TextView>(ViewIds.txt_prix)
        private val deleteIcon = itemView.findViewById<ImageView>(ViewIds.image_add)
        private val validity = itemView.findViewById<TextView>(ViewIds.validity)

        private fun onDeleteClick(
            deleteListener: ProductSelectionListener,
            item: Product,
            it: View
        ) {
            deleteListener.onProductSelected(item)
        }

        fun bind(
            item: Product,
            position: Int,
            deleteListener: ProductSelectionListener,
        ) {
            productName.text = item.productName
            val pricing = item.pricing
            price.text = pricing?.finalPrice
            deleteIcon.setImageResource(DrawableIds.ic_delete)
            // Hiding the icon does not block deletion, because the click listener sits on the
            // whole row, not on the icon.
            deleteIcon.isVisible = !readOnly

            // productSpecs must be non-null, otherwise binding this row throws
            // NullPointerException.
            val product = item.productSpecs!!
            // A validity of 30 gives "30 " followed by the localized jours string. A null validity
            // would print as "null".
            validity.text = "${product.validity}" + " " + itemView.context.getString(StringResources.jours)
            itemView.setOnClickListener {
                onDeleteClick(deleteListener, item, it)
            }
        }

    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoamingPanierViewHolder {
        val view =
            LayoutInflater.from(context).inflate(LayoutIds.roaming_panier_item, parent, false)

        return RoamingPanierViewHolder(view)
    }

    /**
     * Passes the adapter's own deleteListener into the holder on every bind, so recycled holders
     * always report to it.
     */
    fun bindItem(holder: RoamingPanierViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position, deleteListener)
    }

    override fun onBindViewHolder(holder: RoamingPanierViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
