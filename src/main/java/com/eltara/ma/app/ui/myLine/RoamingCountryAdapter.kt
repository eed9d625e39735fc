/*
 * Shows roaming passes, each with its product's name, final price and the countries it covers.
 * b2bMode chooses between the business and consumer country lists. Every passId shown must match a
 * product in products, because the lookup forces a non-null result.
 */
package com.eltara.ma.app.ui.myLine

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.localization.LocalizedMessages
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.myLine.RomingPublished
import com.eltara.ma.app.data.models.recharge.Product

/**
 * Rows are counted and bound from countries; each row looks up its product by passId.
 */
class RoamingCountryAdapter(
    private val context: Context?,
    var products: List<Product>,
    var countries: List<RomingPublished>,
    var b2bMode: Boolean,

    ) : RecyclerView.Adapter<RoamingCountryAdapter.RoamingCountryViewHolder>() {

    inner class RoamingCountryViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        private val productName: TextView = itemView.findViewById(ViewIds.text_roaming)
        private val price = itemView.findViewById<TextView>(ViewIds.txt_prix)
        /**
         * This TextView shadows the adapter's countries list, so inside bind the name countries
         * means this view.
         */
        private val countries = itemView.findViewById<TextView>(ViewIds.containt_county)
        private val priceLabel = itemView.findViewById<TextView>(ViewIds.price_device)

        fun bind(items: RomingPublished, position: Int) {
            val product = findProductById(items.passId.toString())
            productName.text = product.productName
            val pricing = product.pricing

            // When pricing is null, the text is set to null and the TextView shows nothing.
            price.text = pricing?.finalPrice
            priceLabel.text = LocalizedMessages.findMessage("app_w_0376")

            // Labels are French or Arabic depending on TextBindings.isFrench. ["A", "B"] becomes
            // "A, B.". An empty list gives null instead of a lone ".", which is shown as "".
            val countryLabel =
                if (b2bMode) items.b2bCountries.map { if (TextBindings.isFrench) it.labelFr else it.labelAr }
                    .takeIf { it.isNotEmpty() }?.joinToString(separator = ", ", postfix = ".")
                else items.b2cCountries.map { if (TextBindings.isFrench) it.labelFr else it.labelAr }
                    .takeIf { it.isNotEmpty() }?.joinToString(separator = ", ", postfix = ".")
            countries.text = countryLabel.orEmpty()
        }

    }

    /**
     * Compares the string form of passId with productId, ignoring case, and returns the first
     * match. For example, passId 12 matches productId "12". With no match, !! throws
     * NullPointerException during binding.
     */
    private fun findProductById(id: String): Product {
        return products.find { it.productId.equals(id, ignoreCase = true) }!!
    }

    override fun getItemCount(): Int = countries.size


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoamingCountryViewHolder {
        val view =
            LayoutInflater.from(context).inflate(LayoutIds.roaming_item_country, parent, false)
        return RoamingCountryViewHolder(view)
    }

    override fun onBindViewHolder(holder: RoamingCountryViewHolder, position: Int) {
        holder.bind(countries[position], position)
    }
}
