/*
 * Shows ticketing categories as checkable filter rows and, after each user toggle, sends the ids
 * of the checked rows to the TicketingListener. The entry with id -1 works as an "all" choice:
 * toggling it unchecks every other entry, while toggling any other entry unchecks the entry at
 * index 0. The code assumes that entry sits at index 0. Checked state lives on the items, which
 * the adapter changes in place.
 */
package app.renvelin.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.FontIds
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.renveLin.TicketingCategoryItem
import app.databinding.TicketingCategoryFilterItemBinding
import com.eltara.ma.app.ui.clubinwirefonte.listeners.TicketingListener
import app.image.scaleAndRound

class TicketingCategoryAdapter(list: ArrayList<TicketingCategoryItem>, listenerArg: TicketingListener) : RecyclerView.Adapter<TicketingCategoryAdapter.ViewHolder>() {
    /**
     * This is the caller's own ArrayList, so the clear and addAll in replaceItems also change the
     * caller's list.
     */
    var items: ArrayList<TicketingCategoryItem> = list
    var listener: TicketingListener = listenerArg
    private lateinit var context: Context
    // Set while rebinding so the checked-change listener ignores programmatic updates
    private var allSelected = false

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ViewHolder(itemView: View, val binding: TicketingCategoryFilterItemBinding): RecyclerView.ViewHolder(itemView) {
        fun bind(item: TicketingCategoryItem) {
            binding.category = item

            // A recycled row still has the listener from its previous bind, which points at the
            // old item. Without the flag, the checkbox update would write the new row's state into
            // that old item and call refreshTicketingList.
            allSelected = true
            binding.executePendingBindings()
            allSelected = false

            // Checked rows use the medium weight and unchecked rows the regular one, from
            // basier_circle when isFrench is true and from somar otherwise.
            binding.checkBox.typeface = ResourcesCompat.getFont(binding.root.context, if(item.isChecked) if(TextBindings.isFrench) FontIds.basier_circle_medium else FontIds.somar_medium else if(TextBindings.isFrench) FontIds.basier_circle_regular else FontIds.somar_regular)
            // The listener is replaced on every bind so that it refers to the item now shown.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked -> onItemCheckedChanged(item, isChecked) }
        }

        private fun onItemCheckedChanged(item: TicketingCategoryItem, isChecked: Boolean) {
            if(allSelected)
                return

            item.isChecked = isChecked

            binding.checkBox.typeface = ResourcesCompat.getFont(binding.root.context, if(isChecked) if(TextBindings.isFrench) FontIds.basier_circle_medium else FontIds.somar_medium else if(TextBindings.isFrench) FontIds.basier_circle_regular else FontIds.somar_regular)
            // A null id becomes -2, so only an id of exactly -1 counts as the "all" entry.
            if((item.id ?: -2) == -1L) {
                items.filter { (it.id ?: -2) != -1L }.forEach { if(it.isChecked) it.isChecked = false }
                // With five items this refreshes positions 1 to 4. The rebinds run inside the
                // allSelected guard, so the unchecking does not call back into this method.
                notifyItemRangeChanged(1, items.size-1)
            }
            else if(items[0].isChecked){
                items[0].isChecked = false
                notifyItemChanged(0)
            }

            // Null ids are dropped. If the "all" entry is checked the list holds -1, which
            // TicketingItemAdapter.filterByCategoryIds treats as "show everything". If nothing is
            // checked the list is empty.
            listener.refreshTicketingList(items.filter { it.isChecked }.mapNotNull { it.id })
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding = TicketingCategoryFilterItemBinding.inflate(LayoutInflater.from(parent.context))
        // The 16 is scaled by display density, so density 2.0 gives a 32 px margin.
        val layoutParams: RecyclerView.LayoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply {
            bottomMargin = 16.scaleAndRound(parent.context.resources.displayMetrics.density)
        }

        binding.root.layoutParams = layoutParams
        return ViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    fun replaceItems(list: List<TicketingCategoryItem>) {
        items.clear()
        items.addAll(list)
        // Every row is rebound, so checkboxes and fonts follow the new items' isChecked values.
        notifyDataSetChanged()
    }

    private fun bindItem(holder: ViewHolder, index: Int) {
        holder.bind(items[index])
    }
}
