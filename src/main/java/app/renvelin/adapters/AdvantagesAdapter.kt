/*
 * Shows a list of partner advantages. Each row is bound through data binding to its item and to
 * the adapter's fixed state, and a tap goes to the listener along with that state. replaceItems
 * swaps the whole contents and redraws every row, while getCurrentList hands out the backing list
 * itself.
 */
package app.renvelin.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AdvantagesItemBinding
import com.eltara.ma.app.data.models.renveLin.PartnerAdvantageItem
import com.eltara.ma.app.ui.clubinwirefonte.enums.AdvantagesState
import com.eltara.ma.app.ui.clubinwirefonte.listeners.AdvantagesListener

class AdvantagesAdapter(
    private var items: ArrayList<PartnerAdvantageItem?>,
    private var listener: AdvantagesListener,
    private val state: AdvantagesState
) : RecyclerView.Adapter<AdvantagesAdapter.AdvantageViewHolder>() {

    inner class AdvantageViewHolder(itemView: View, private var binding: AdvantagesItemBinding) :
        RecyclerView.ViewHolder(itemView) {

        fun bind(item: PartnerAdvantageItem) {
            binding.item = item
            binding.state = state
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                // Passing state lets one listener serve adapters built with different states.
                listener.onItemClick(item, state)
            }
        }
    }

    fun replaceItems(list: List<PartnerAdvantageItem?>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list, not a copy, so changes made through it show only after the
     * adapter is notified.
     */
    fun getCurrentList(): MutableList<PartnerAdvantageItem?> {
        return items
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: AdvantageViewHolder, position: Int) {
        val item = items[position]
        // A null entry still counts as a row in getItemCount but is not bound here.
        item?.let {
            holder.bind(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AdvantageViewHolder {
        val binding = AdvantagesItemBinding.inflate(LayoutInflater.from(parent.context))
        // The binding is inflated without a parent, so the row gets explicit params here to span
        // the list's width and wrap its height.
        binding.root.layoutParams =
            RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        return AdvantageViewHolder(binding.root, binding)
    }
}
