/*
 * Lists one category's products inside a CategoryAdapter row and lets the user toggle each
 * product. Selection is stored on the Product objects (isSelected), so it survives rebinding and
 * is read back through selectedProducts. A click updates the icon and border directly without
 * notifying the adapter. It also sets the matching entry in product.categories to whether any
 * product in this list is still selected, then reports the change to RechargeListener. Adding a
 * product is refused with a toast once the cached line count reaches the AppState limit.
 */
package com.eltara.ma.app.ui.recharge

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.recharge.Categories
import com.eltara.ma.app.data.models.recharge.Product
import com.eltara.ma.app.util.AppState

class ProductAdapter(
    var products: List<Product?>?,
    private var categories: Categories,
    val showRechargeListener: RechargeListener
) : RecyclerView.Adapter<ProductAdapter.ProductViewHolder>() {
    /**
     * Recomputed on every read into a new list. With an empty list the range is 0..-1 and the loop
     * never runs. With null products the range is 0..0, get is skipped through ?. and the result
     * is empty.
     */
    val selectedProducts: ArrayList<Product>
        get() {
            val selectedProducts: ArrayList<Product> = ArrayList()
            for (i in 0..(products?.size?.minus(1) ?: 0)) {
                if (products?.get(i)?.isSelected == true) {
                    selectedProducts.add(products?.get(i)!!)
                }
            }
            return selectedProducts
        }

    override fun onBindViewHolder(holder: ProductViewHolder, position: Int) {
        // A null list or null entry leaves the holder unbound.
        products?.get(position)?.let { product ->
            holder.bindProduct(product, categories)
        }
    }

    inner class ProductViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val price: TextView = itemView.findViewById(ViewIds.price)
        val rightTitle: TextView = itemView.findViewById(ViewIds.title_right)
        val description: TextView = itemView.findViewById(ViewIds.description)
        val layout: ConstraintLayout = itemView.findViewById(ViewIds.Layoutshow)
        val addIcon: ImageView = itemView.findViewById(ViewIds.add_offre)

        fun bindProduct(product: Product, categories: Categories) {
            // A null isSelected counts as unselected.
            if (product.isSelected == true) {
                addIcon.setImageResource(DrawableIds.ic_delete)
                layout.setBackgroundResource(DrawableIds.border_selecteur)
            } else {
                addIcon.setImageResource(DrawableIds.ic_add)
                // Resource 0 clears the background.
                layout.setBackgroundResource(0)
            }
            price.text = product.pricing?.finalPrice
            if (product.shortDescription != null && product.shortDescription!!.isNotEmpty()) {
                // Parsed twice, so escaped markup renders. Example: "&lt;b&gt;5 Go&lt;/b&gt;"
                // becomes "<b>5 Go</b>" and then bold "5 Go".
                val tmpShortDes = Html.fromHtml(product.shortDescription).toString()
                rightTitle.text = Html.fromHtml(tmpShortDes)
            } else {
                rightTitle.text = product.productName
            }
            // Missing or empty validity is shown as "0" followed by the jours string.
            if (product.productSpecs?.validity.isNullOrEmpty())
                description.text = "0 ${itemView.context.getString(StringResources.jours)}"
            else
                description.text = "${product.productSpecs?.validity} ${itemView.context.getString(StringResources.jours)}"

            // The current holder and the outer adapter are passed explicitly to the click handler.
            layout.setOnClickListener { view ->
                onAddClick(product,this, this@ProductAdapter,categories,view)
            }
        }

        private fun onAddClick(product: Product, holder: ProductViewHolder, adapter: ProductAdapter, categories: Categories,view: View) {
            if (product.isSelected == true) {
                holder.addIcon.setImageResource(DrawableIds.ic_add)
                holder.layout.setBackgroundResource(0)
                product.isSelected = false
                // Computed after isSelected is cleared, so it is true only if another product in
                // this list stays selected. Example: with two selected, removing one gives size 1
                // and true; removing the last gives size 0 and false.
                product.categories?.find { category -> category.catId == categories.catId }?.isSelected = adapter.selectedProducts.size != 0
                adapter.showRechargeListener.onProductSelectionChanged(false, product)
            } else {
                // Both values are forced with !!, so a null from AppState throws. Example: 3
                // cached lines with a limit of 3 shows the toast and selects nothing.
                if (AppState.getCachedLines()?.size!! < AppState.getMaxRetries()!!) {
                    holder.addIcon.setImageResource(DrawableIds.ic_delete)
                    holder.layout.setBackgroundResource(DrawableIds.border_selecteur)
                    product.isSelected = true
                    // The product just flagged comes from this list, so the count is at least 1
                    // and the category is marked selected.
                    product.categories?.find { category -> category.catId == categories.catId }?.isSelected =
                        adapter.selectedProducts.size != 0
                    adapter.showRechargeListener.onProductSelectionChanged(true, product)
                } else {
                    Toast.makeText(holder.itemView.context, holder.itemView.context.getString(StringResources.msg_recharge), Toast.LENGTH_SHORT).show()
                }
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val view =
            LayoutInflater.from(parent.getContext()).inflate(LayoutIds.detail_recharge, parent, false)
        return ProductViewHolder(view)
    }

    override fun getItemCount(): Int {
        return products?.size ?: 0
    }
 
    /**
     * Replaces the list and rebinds every row. Selection travels with the Product objects in the
     * new list.
     */
    fun updateList(list: List<Product?>?) {
        products = list
        notifyDataSetChanged()
    }
}
