/*
 * Lists FAQ entries as either section headers or expandable questions, choosing the view type from
 * each entry's type field. Expansion state lives on the entry objects themselves. A tap on a
 * question collapses the first expanded entry found and flips the tapped one, redrawing just those
 * rows. replaceItems swaps the whole list and redraws every row.
 */
package app.renvelin.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.FaqItemBinding
import app.databinding.FaqItemBinding3
import com.eltara.ma.app.data.models.renveLin.RenveLinFAQItem

class FaqAdapter(
    private var items: ArrayList<RenveLinFAQItem?>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private companion object {
        const val QUESTION_TYPE = 0
        const val ITEM_TYPE = 1
    }

    inner class FaqSectionViewHolder(itemView: View, private val binding: FaqItemBinding3) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(item: RenveLinFAQItem) {
            binding.item = item
            binding.executePendingBindings()
        }
    }

    inner class FaqItemViewHolder(itemView: View, private var binding: FaqItemBinding) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(item: RenveLinFAQItem, position: Int) {
            binding.faqItem = item
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                onItemToggle(position, item, it)
            }
            // The arrow is marked selected while the entry is expanded, and this is set on every
            // bind so a recycled row never keeps the previous entry's arrow state.
            binding.arrowImage.isSelected = item.isExpanded
        }

        // Collapses the currently expanded item (if another one) before toggling this one
        private fun onItemToggle(position: Int, item: RenveLinFAQItem, view: View) {
            // Example: entry 2 is expanded and entry 5 is tapped, so entry 2 is set collapsed and
            // redrawn, then entry 5 flips to expanded. Tapping 5 again finds 5 itself, skips the
            // collapse and flips it back, so a question can be closed by tapping it.
            val previousPosition = items.indexOfFirst { it?.isExpanded ?: false }
            if (previousPosition >= 0 && previousPosition < items.size) {
                if (position != previousPosition) {
                    items[previousPosition]?.isExpanded = false
                    notifyItemChanged(previousPosition)
                }
            }
            item.isExpanded = !item.isExpanded
            notifyItemChanged(position)
        }
    }

    fun replaceItems(list: List<RenveLinFAQItem?>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        // Entries whose type is sectionActionCode get QUESTION_TYPE and the header layout, and all
        // others, null entries included, get ITEM_TYPE.
        return if (items[position]?.type == "sectionActionCode") QUESTION_TYPE else ITEM_TYPE
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        item?.let {
            // Headers bind without a click listener, so only question rows toggle.
            if (holder is FaqItemViewHolder)
                holder.bind(item, position)
            else if (holder is FaqSectionViewHolder) {
                holder.bind(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == QUESTION_TYPE) {
            val binding = FaqItemBinding3.inflate(LayoutInflater.from(parent.context))
            binding.root.layoutParams =
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            FaqSectionViewHolder(binding.root, binding)
        } else {
            val binding = FaqItemBinding.inflate(LayoutInflater.from(parent.context))
            binding.root.layoutParams =
                RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            FaqItemViewHolder(binding.root, binding)
        }
    }
}
