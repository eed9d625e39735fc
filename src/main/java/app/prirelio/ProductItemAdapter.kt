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
     * -1 means no row is expanded. The expandable flag is one-shot: the next bind consumes it, so
     * plain rebinds keep the state.
     */
    var expandedPosition = -1
    var expandable = false

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProductViewHolder {
        val binding = ForfaitFtthItemBinding.inflate(LayoutInflater.from(parent.context))

        val lp = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // Bottom margin only, giving spacing between cards.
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
                it.adapter = GenerosityAdapter(item.productSpecs?.generosity?.filterNotNull() ?: emptyList())
                it.layoutManager = LinearLayoutManager(it.context)
                it.addItemDecoration(
                    DividerItemDecoration(
                        ContextCompat.getDrawable(it.context, R.drawable.item_divider)
                    )
                )
            }

            // The position is captured at bind time and passed to the click handler.
            binding.root.setOnClickListener{ onExpandClick(position, this@ProductItemAdapter, it) }

            binding.selectButton.setOnClickListener {
                onSelectClick(this@ProductItemAdapter, item, it)
            }

            // A bind with the flag set toggles the row. The expanded row collapses, and any other
            // row expands and becomes expandedPosition.
            if (position == expandedPosition && expandable) {
                binding.imageView.isSelected = false
                binding.collapsableLayout.visibility = View.GONE
                expandable = false
                expandedPosition = -1
            } else if (expandable) {
                binding.imageView.isSelected = true
                binding.collapsableLayout.visibility = View.VISIBLE
                expandedPosition = position
                expandable = false
            }
        }

        private fun onExpandClick(
            position: Int,
            adapter: ProductItemAdapter,
            view: View?
        ) {
            // collapse the last expanded element
            if (position != adapter.expandedPosition && adapter.expandedPosition != -1) {
                // The rebind of the old row consumes this flag and collapses it, because its
                // position still equals expandedPosition.
                adapter.expandable = true
                adapter.notifyItemChanged(adapter.expandedPosition)
            }
            // The 5 ms delay lets the collapse bind clear the flag before it is raised again for
            // the clicked row. Clicking the expanded row collapses it.
            Handler(Looper.getMainLooper()).postDelayed(
                {
                    adapter.expandable = true
                    adapter.notifyItemChanged(position)
                },
                5
            )
        }

        private fun onSelectClick(
            adapter: ProductItemAdapter,
            item: ProductItemStoreItem,
            view: View
        ) {
            adapter.listener.onOfferSelected(item)
        }
    }
}
