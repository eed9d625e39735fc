/*
 * Shows ticketing items filtered by category. items holds the full set and filteredItems the rows
 * on screen, and the count and binds read only filteredItems. replaceItems resets both to the new
 * list, and filterByCategoryIds rebuilds filteredItems from items.
 */
package app.renvelin.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.data.models.renveLin.TicketingItem
import app.databinding.TicketingItemBinding
import com.eltara.ma.app.ui.clubinwirefonte.listeners.TicketingListener

class TicketingItemAdapter(list: ArrayList<TicketingItem>, listenerArg: TicketingListener) :
    RecyclerView.Adapter<TicketingItemAdapter.ViewHolder>() {

    /**
     * Empty until replaceItems or filterByCategoryIds fills it, so items passed to the constructor
     * are not shown until then.
     */
    private val filteredItems = ArrayList<TicketingItem>()
    /**
     * The caller's ArrayList, cleared and refilled in place by replaceItems.
     */
    private var items: ArrayList<TicketingItem> = list
    var listener = listenerArg
    private lateinit var context: Context

    fun replaceItems(list: List<TicketingItem>) {
        items.clear()
        items.addAll(list)
        filteredItems.clear()
        filteredItems.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Any -1 in ids shows every item, so [-1, 3] shows all of them. Otherwise an item is kept only
     * if its categoryId is in ids, and empty ids give no rows. The result tells whether any row is
     * shown.
     */
    fun filterByCategoryIds(ids: List<Long>): Boolean {
        val filteredList = if(ids.contains(-1)) items else items.filter { ids.contains(it.categoryId) }
        filteredItems.clear()
        filteredItems.addAll(filteredList)
        notifyDataSetChanged()
        return filteredList.isNotEmpty()
    }

    override fun getItemCount(): Int {
        return filteredItems.size
    }

    inner class ViewHolder(itemView: View, val binding: TicketingItemBinding): RecyclerView.ViewHolder(itemView) {
        fun bind(item: TicketingItem) {
            binding.item = item
            // The listener is read at bind time, so reassigning it reaches only rows bound
            // afterwards.
            binding.listener = listener
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        // Inflating without a parent drops the root's XML width and height, so the row is given
        // full width and wrap-content height here.
        val binding = TicketingItemBinding.inflate(LayoutInflater.from(parent.context))
        binding.root.layoutParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        return ViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }

    private fun bindItem(holder: ViewHolder, index: Int) {
        // Positions index filteredItems, never the full items list.
        holder.bind(filteredItems[index])
    }
}
