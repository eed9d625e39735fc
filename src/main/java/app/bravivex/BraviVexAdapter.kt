/*
 * Shows a two-level list of recharge offers, where category header rows expand to reveal the
 * recharge rows that follow them up to the next header. The full items list holds all state: each
 * row's isVisible and isSelected flags are changed in place, and visibleItems is the filtered copy
 * that counts, view types and binding read. Clicking a header runs toggleExpansion and clicking a
 * recharge row runs toggleSelection; both redraw the whole list, and selection changes are
 * reported to the HomeCallbacks listener.
 */
package app.bravivex

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.QrCodeRechargeBinding2
import app.databinding.QrCodeRechargeItemBinding
import app.image.scaleAndRound
import app.image.toHtmlSpanned
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.design.customViews.enums.StateDropDownImageViewValues
import com.eltara.ma.app.data.models.myLine.qrCode.QrCodeRechargeItem
import com.eltara.ma.app.data.models.myLine.qrCode.enums.QrCodeRechargeItemType
import callbacks.HomeCallbacks

class BraviVexAdapter(
    private var items: List<QrCodeRechargeItem>,
    private val listener: HomeCallbacks,
) : RecyclerView.Adapter<ViewHolder>() {

    /**
     * Set from the parent in onCreateViewHolder, so reading it before the first view holder is
     * created throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * The currently expanded category row, or null when none is expanded; toggleExpansion uses it
     * to hide the old group, and CategoryViewHolder uses it to pick the arrow state.
     */
    private var selectedItem: QrCodeRechargeItem? = null
    /**
     * Starts empty, so no rows are shown until setItems or toggleExpansion filters items into it.
     */
    private var visibleItems: List<QrCodeRechargeItem> = emptyList()

    /**
     * Returns the first row whose isSelected is exactly true; null flags count as unselected.
     */
    fun findSelectedItem(): QrCodeRechargeItem? = items.find { it.isSelected == true }

    fun setItems(newItems: List<QrCodeRechargeItem>) {
        items = newItems
        visibleItems = items.filter { it.isVisible }
        notifyDataSetChanged()
    }

    /**
     * Keeps at most one row selected: the clicked row flips (false becomes true, true or null
     * becomes false) and every other row is cleared. visibleItems is not refiltered here because
     * no visibility flag changes.
     */
    fun toggleSelection(item: QrCodeRechargeItem) {
        items.forEach { categoryItem ->
            if (categoryItem == item) {
                categoryItem.isSelected = categoryItem.isSelected == false
            } else {
                categoryItem.isSelected = false
            }
        }
        val isAnythingSelected = items.any { it.isSelected == true }
        listener.onRechargeStateChanged(isAnythingSelected)
        notifyDataSetChanged()
    }

    // Shows or hides the rows of the clicked category and hides the rows of the previously expanded one
    @SuppressLint("NotifyDataSetChanged")
    fun toggleExpansion(item: QrCodeRechargeItem) {
        // Positions index the full items list, not visibleItems. Adding the sublist match to
        // itemPosition without the +1 offset gives the last child row before the next header. For
        // items [C0, R1, R2, C3, R4], clicking C0 gives sublist [R1, R2, C3], match 2, so
        // nextCategoryPosition is 2 (R2).
        val itemPosition = items.indexOf(item)
        val itemSublist = items.subList(itemPosition + 1, items.lastIndex)
        val nextCategoryPosition =
            itemPosition + itemSublist.indexOfFirst { it.type == QrCodeRechargeItemType.CATEGORY }

        // Same search for the previously expanded header, with -1 when none is expanded, in which
        // case the hiding branch below is skipped.
        val selectedPosition = selectedItem?.let { items.indexOf(selectedItem) } ?: -1
        val selectedSublist = items.subList(selectedPosition + 1, items.lastIndex)
        val nextItemAfterSelectedPosition =
            selectedPosition + selectedSublist.indexOfFirst { it.type == QrCodeRechargeItemType.CATEGORY }

        items.forEachIndexed { position, categoryItem ->
            val nextCategoryFinalPosition =
                if (nextCategoryPosition <= itemPosition - 1) items.lastIndex else nextCategoryPosition
            val nextItemAfterSelectedFinalPosition =
                if (nextItemAfterSelectedPosition <= selectedPosition - 1) items.lastIndex else nextItemAfterSelectedPosition

            // Children of the clicked header flip, so one click expands and the next collapses;
            // children of a different, earlier expanded header are forced hidden so only one group
            // stays open.
            if (position in (itemPosition + 1)..nextCategoryFinalPosition) {
                categoryItem.isVisible = !categoryItem.isVisible
            } else if (selectedPosition != -1 && selectedPosition != itemPosition && position in (selectedPosition + 1)..nextItemAfterSelectedFinalPosition) {
                categoryItem.isVisible = false
            }
        }
        // Clicking the expanded header again clears it; any other header becomes the expanded one.
        selectedItem = if (selectedItem == item) null else item
        visibleItems = items.filter { it.isVisible }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = visibleItems.size

    /**
     * The type's itemId doubles as the view type that onCreateViewHolder switches on.
     */
    override fun getItemViewType(position: Int): Int {
        return visibleItems[position].type.itemId
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = visibleItems[position]
        when (holder) {
            is RechargeViewHolder -> holder.bind(item = item)
            is CategoryViewHolder -> holder.bind(item = item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        this@BraviVexAdapter.context = parent.context
        // Only RECHARGE gets the recharge layout; every other type, CATEGORY included, gets the
        // header layout.
        return if (viewType == QrCodeRechargeItemType.RECHARGE.itemId) {
            RechargeViewHolder(
                QrCodeRechargeItemBinding.inflate(LayoutInflater.from(parent.context))
                    .apply {
                        // Inflating without a parent leaves the root without layout params, so
                        // full width and wrapped height are set here.
                        root.layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT,
                        )
                    },
            )
        } else {
            CategoryViewHolder(
                QrCodeRechargeBinding2.inflate(LayoutInflater.from(parent.context))
                    .apply {
                        root.layoutParams = RecyclerView.LayoutParams(
                            RecyclerView.LayoutParams.MATCH_PARENT,
                            RecyclerView.LayoutParams.WRAP_CONTENT,
                        ).apply {
                            // Header rows get a top gap of 16 scaled by the display density,
                            // separating the groups.
                            topMargin =
                                16.scaleAndRound(
                                    parent.context.resources.displayMetrics.density,
                                )
                        }
                    },
            )
        }
    }

    inner class RechargeViewHolder(val binding: QrCodeRechargeItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        @SuppressLint("SetTextI18n")
        fun bind(item: QrCodeRechargeItem) {
            binding.item = item
            // Runs the binding now so the text set by hand below is not replaced by a later
            // binding pass.
            binding.executePendingBindings()

            // Prefers the HTML short description and falls back to the product name when it is
            // null or empty.
            binding.detailsText.text = if (item.shortDescription.isNullOrEmpty()) {
                item.productName
            } else {
                item.shortDescription!!.toHtmlSpanned()
            }
            // A missing specs object or validity shows 0 before the days label.
            binding.chip.text = "${item.productSpecs?.validity ?: "0"} ${
                binding.root.context.getString(StringResources.jours)
            }"
            binding.root.setOnClickListener { toggleSelection(item = item) }
        }
    }

    inner class CategoryViewHolder(val binding: QrCodeRechargeBinding2) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(item: QrCodeRechargeItem) {
            binding.item = item
            binding.executePendingBindings()
            // Only the header stored as selectedItem shows the expanded arrow.
            binding.dropDownImage.setState(
                if (item == selectedItem) StateDropDownImageViewValues.STATE_EXPANDED else StateDropDownImageViewValues.STATE_COLLAPSED)
            binding.root.setOnClickListener { toggleExpansion(item = item) }
        }
    }
}
