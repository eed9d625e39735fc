/*
 * Shows cart products in a RecyclerView, inflating one row layout per item and filling it through
 * the view holder. onBindViewHolder delegates to bindItem, which hands the product and the delete
 * listener to ProductViewHolder.bind. The listener only learns which product was tapped, so
 * removing it from the list and refreshing the adapter is left to the caller.
 */
package com.eltara.ma.app.ui.dashboard

import android.content.Context
import android.os.Build
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.recharge.Product
import app.image.appendAllOrEmpty

class ProductCartAdapter(
   private val context: Context?,
    private val products: ArrayList<Product>?,
    private val deleteClickListner: ProductSelectListener
) : RecyclerView.Adapter<ProductCartAdapter.ProductViewHolder>() {

    /**
     * Binding is skipped entirely when products is null.
     */
    fun bindItem(holder: ProductViewHolder, position: Int) {
        products?.get(position)?.let { product ->
            holder.bind(product, deleteClickListner)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.first_panier_recycler_item, parent, false)
        return ProductViewHolder(view)
    }

    /**
     * The count comes straight from products, which must be non-null whenever RecyclerView asks
     * for it.
     */
    override fun getItemCount() = products!!.size

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        bindItem(holder, position)
    }

    class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val priceView: TextView = itemView.findViewById(ViewIds.txt_prix)
        private val numberView: TextView = itemView.findViewById(ViewIds.text_number)
        private val descriptionView: TextView = itemView.findViewById(ViewIds.description)
        private val textDescriptionView: TextView = itemView.findViewById(ViewIds.text_description)
        private val deleteButton: ImageView = itemView.findViewById(ViewIds.delete)

        fun bind(item: Product,deleteClickListner: ProductSelectListener) {
            // Bind data to views

            priceView.text = item.pricing?.finalPrice

            numberView.text = item.lineSelected

            // A non-empty shortDescription is rendered as HTML, in compact mode on API 24 and
            // above and with the legacy overload below that. A null or empty description shows
            // productName instead.
            textDescriptionView.text =   if (item.shortDescription?.isNotEmpty() == true) if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(item.shortDescription, Html.FROM_HTML_MODE_COMPACT)
            } else {
                Html.fromHtml(item.shortDescription)
            } else item.productName

            // A missing validity becomes an empty string before appendAllOrEmpty combines it with
            // the localized jours label.
            descriptionView.text = (item.productSpecs?.validity ?: "").appendAllOrEmpty(itemView.context.getString(StringResources.jours))

            deleteButton.setOnClickListener {
                deleteClickListner.onProductSelected(item)
            }
        }
    }
}
