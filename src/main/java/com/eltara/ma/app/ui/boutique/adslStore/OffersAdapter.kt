/*
 * Lists offers whose rows expand to show their specifications, with at most one row open. A row
 * click first collapses the open row, then posts a request for the clicked row after 5 ms. bind
 * settles the final state from expandedPosition, requestedPosition and expandRequested. Details
 * clicks go straight to the OffersListener given at construction.
 */
package com.eltara.ma.app.ui.boutique.adslStore

import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.design.DividerItemDecoration
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.util.AppUtils
import app.databinding.ForfaitFtthItemBinding
import app.offers.OffersListener
import kotlin.collections.emptyList

/**
 * Shows offers where at most one row is expanded. expandRequested is a one-shot flag that the next
 * bind of the requested row consumes.
 */
class OffersAdapter(
    var list: List<ProductItemStoreItem> ,
    val handler: OffersListener
) : RecyclerView.Adapter<OffersAdapter.OfferViewHolder>(){
    /**
     * Index of the open row, or -1 when none; bind both reads and updates it.
     */
    var expandedPosition = -1
    var expandRequested = false
    /**
     * Row named by the last expand request. It stays set after the flag is consumed, so only
     * expandRequested tells whether a request is pending.
     */
    private var requestedPosition = -1

    inner class OfferViewHolder(itemView: View , val binding: ForfaitFtthItemBinding) : RecyclerView.ViewHolder(itemView) {
        private fun onItemClick(position: Int , adapter: OffersAdapter , view: View) {
            // The expanded row is marked collapsed by resetting expandedPosition to -1, and its
            // rebind draws it collapsed.
            if (position != adapter.expandedPosition && adapter.expandedPosition != -1) {
                val previous = adapter.expandedPosition
                adapter.expandedPosition = -1
                adapter.notifyItemChanged(previous)
            }
            // Expand the clicked item after a short delay
            Handler(Looper.getMainLooper()).postDelayed({
                // This is posted 5 ms later; only the clicked row's bind consumes the flag.
                expandItem(adapter , position)
            } , 5)
        }

        /**
         * Both fields must be set before the notify, because the rebind it triggers is what reads
         * and clears them.
         */
        private fun expandItem(adapter: OffersAdapter , position: Int) {
            adapter.requestedPosition = position
            adapter.expandRequested = true
            adapter.notifyItemChanged(position)
        }

        private fun onDetailsClick(adapter: OffersAdapter , item: ProductItemStoreItem , view: View) {
            adapter.handler.onOfferSelected(item)
        }

        fun bind(item: ProductItemStoreItem , position: Int) {
            binding.item = item
            binding.productType = AppUtils
            // Applies the item to the bound views now rather than on the next frame, before the
            // visibility changes below.
            binding.executePendingBindings()
            binding.promoLayout.setVisibility(View.GONE)

            // Holders are reused, so each bind builds a new specifications adapter for the current
            // item; a null spec list shows an empty list.
            binding.optionsList.adapter = SpecificationsAdapter(item.productSpecs?.specificationsText ?: emptyList())
            binding.optionsList.layoutManager = LinearLayoutManager(binding.optionsList.context)
            // The decoration stays on a reused list, so it is added only on the first bind; adding
            // it every time would stack dividers.
            if (binding.optionsList.itemDecorationCount == 0) {
                binding.optionsList.addItemDecoration(DividerItemDecoration(ContextCompat.getDrawable(binding.optionsList.context, DrawableIds.item_divider)))
            }
            // position is the one passed to this bind, so a click acts on the index the row had
            // when it was last bound.
            binding.root.setOnClickListener { onItemClick(position , this@OffersAdapter , it) }
            binding.detailsButton.setOnClickListener { onDetailsClick(this@OffersAdapter , item , it) }

            // Clicking the row that is already open skips the collapse step in onItemClick, so the
            // request closes it here. For example, with row 2 open, a click on row 2 moves
            // expandedPosition from 2 to -1.
            if (position == expandedPosition && expandRequested && position == requestedPosition) {
                binding.imageView.setSelected(false)
                binding.collapsableLayout.setVisibility(View.GONE)
                expandRequested = false
                expandedPosition = -1
            } else if (expandRequested && position == requestedPosition) {
                binding.imageView.setSelected(true)
                binding.collapsableLayout.setVisibility(View.VISIBLE)
                expandedPosition = position
                expandRequested = false
            } else {
                val expanded = position == expandedPosition
                binding.imageView.setSelected(expanded)
                binding.collapsableLayout.setVisibility(if (expanded) View.VISIBLE else View.GONE)
            }
        }
    }

    override fun getItemCount(): Int = list.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): OfferViewHolder {
        // Inflated without a parent, so the row gets explicit layout params: full width, content
        // height and a bottom margin of the margin_8 dimension.
        val binding = ForfaitFtthItemBinding.inflate(LayoutInflater.from(parent.context))
        val layoutParams =
            RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT , RecyclerView.LayoutParams.WRAP_CONTENT)
        layoutParams.setMargins(
            0 ,
            0 ,
            0 ,
            parent.context.resources.getDimensionPixelSize(Dimen.margin_8)
        )
        binding.root.layoutParams = layoutParams
        return OfferViewHolder(binding.root , binding)
    }
    override fun onBindViewHolder(holder: OfferViewHolder , position: Int) =
        holder.bind(list[position] , position)
}
