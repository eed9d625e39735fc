/*
 * Lists Product rows using the paiement_effectue_item layout. Each row shows the final price, the
 * selected line and a description. onBindViewHolder passes the product at the row's position to
 * the holder's bindProduct, which fills the three TextViews. When shortDescription is present it
 * is decoded from HTML for display; otherwise the row shows productName.
 */
package com.eltara.ma.app.ui.dashboard

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.recharge.Product

/**
 * Both context and products are nullable, but getItemCount and onBindViewHolder unwrap products
 * with !!.
 */
class GadeauxFailureBinding(private val context: Context?, private val products: ArrayList<Product>?) :
    RecyclerView.Adapter<GadeauxFailureBinding.PaymentDoneViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PaymentDoneViewHolder {
        val inflater = LayoutInflater.from(context)
        return PaymentDoneViewHolder(
            inflater.inflate(
                LayoutIds.paiement_effectue_item,
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // A null products list throws NullPointerException as soon as RecyclerView asks for the
        // count.
        return products!!.size
    }

    override fun onBindViewHolder(holder: PaymentDoneViewHolder, position: Int) {
        holder.bindProduct(products!![position])
    }

    class PaymentDoneViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val price: TextView = view.findViewById(ViewIds.txt_prix)
        private val number: TextView = view.findViewById(ViewIds.text_number)
        private val description: TextView = view.findViewById(ViewIds.text_description)

        fun bindProduct(item: Product) {
            // When pricing is null, finalPrice evaluates to null and the price view is left empty.
            price.text = item.pricing?.finalPrice
            number.setText(item.lineSelected)
            // This text is replaced below by either the decoded shortDescription or productName.
            description.text = item.description

            price.text = item.pricing?.finalPrice
            number.setText(item.lineSelected)
            // Decoded twice: "&lt;b&gt;Net&lt;/b&gt;" first becomes the text "<b>Net</b>", then
            // renders as bold "Net". A null or empty shortDescription shows productName instead.
            description.setText(
                if (!item.shortDescription.isNullOrEmpty()) Html.fromHtml(
                    Html.fromHtml(item.shortDescription).toString()
                ) else item.productName
            )
        }
    }


}
