/*
 * Lists product offers in a RecyclerView where at most one row is expanded at a time. Each row
 * hosts a nested GenerosityAdapter list of that product's generosity specs. Clicking a row toggles
 * its expansion through the shared expandedPosition. The select button hands the item to
 * OffersListener.
 */
package app.prirelio

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ForfaitFtthItemBinding
import app.offers.OffersListener
import com.eltara.ma.app.R
import com.eltara.ma.app.common.design.DividerItemDecoration
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.util.AppUtils
import androidx.core.content.ContextCompat

class ProductItemAdapter(
    var items: List<ProductItemStoreItem>,
    val listener: OffersListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * -1 means no row is expanded. Each bind shows its row expanded only when its position is
     * expandedPosition, so recycled holders and plain rebinds follow the state.
     */
    var expandedPosition = -1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ForfaitFtthItemBinding.inflate(LayoutInflater.from(parent.context))

        val lp = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // Bottom margin only, spacing rows apart by the margin_8 dimension.
        lp.setMargins(0,0,0,parent.context.resources.getDimensionPixelSize(R.dimen.margin_8))

        binding.root.layoutParams = lp

        return ProductViewHolder(binding.root, binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ProductViewHolder).bind(items[position], position)
    }

    inner class ProductViewHolder(
        v: View,
        private val binding: ForfaitFtthItemBinding
    ) : RecyclerView.ViewHolder(v) {

        fun bind(item: ProductItemStoreItem, position: Int) {
            binding.item = item
            binding.productType = AppUtils.Helper

            binding.executePendingBindings()

            binding.optionsList.let {
                // A fresh nested adapter is set on every bind, because the holder may be recycled
                // for another product. Null specs give an empty list, and null entries are
                // filtered out.
                it.adapter = GenerosityAdapter(item.productSpecs?.generosity?.filterNotNull() ?: emptyList())
                it.layoutManager = LinearLayoutManager(it.context)
                // The check keeps a recycled holder from stacking one more divider on each bind.
                if (it.itemDecorationCount == 0) it.addItemDecoration(
                    DividerItemDecoration(
                        ContextCompat.getDrawable(it.context, R.drawable.item_divider)
                    )
                )
            }

            // The position captured here is the one at bind time, and the click handler toggles
            // that row.
            binding.root.setOnClickListener{ onExpandClick(position, this@ProductItemAdapter, it) }

            binding.selectButton.setOnClickListener {
                onSelectClick(this@ProductItemAdapter, item, it)
            }

            // Both the image's selected state and the collapsible section follow expandedPosition,
            // so a rebind alone applies an expand or a collapse.
            binding.imageView.isSelected = position == expandedPosition
            binding.collapsableLayout.visibility = if (position == expandedPosition) View.VISIBLE else View.GONE
        }

        private fun onExpandClick(
            position: Int,
            adapter: ProductItemAdapter,
            view: View?
        ) {
            // collapse the last expanded element
            val previous = adapter.expandedPosition
            // Example: with row 2 expanded, clicking row 5 sets 5 and rebinds rows 2 and 5.
            // Clicking row 5 again sets -1 and rebinds only row 5.
            adapter.expandedPosition = if (position == previous) -1 else position
            if (position != previous && previous != -1) {
                // The rebind of the old row collapses it, because its position no longer
                // equals expandedPosition.
                adapter.notifyItemChanged(previous)
            }
            // Both rebinds read expandedPosition, so they may run in any order or layout pass.
            // Clicking the expanded row collapses it.
            Handler(Looper.getMainLooper()).post {
                adapter.notifyItemChanged(position)
            }
        }

        private fun onSelectClick(
            adapter: ProductItemAdapter,
            item: ProductItemStoreItem,
            view: View
        ) {
            // Selection only reports the item; expansion state is left untouched.
            adapter.listener.onOfferSelected(item)
        }
    }
}
