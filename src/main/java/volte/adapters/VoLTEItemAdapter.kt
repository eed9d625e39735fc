/*
 * Shows a list of VoLTEItem rows, all using one layout, in a RecyclerView. Each row spans the
 * list's width and has a density-scaled gap below it. The item and the listener are both handed to
 * the data binding, so any click handling is wired in the layout rather than in this class. The
 * adapter only reads its items list and never changes it.
 */
package volte.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.VolteItemBinding
import app.image.round
import com.eltara.ma.app.data.models.myLine.volte.VoLTEItem
import com.eltara.ma.app.ui.myLine.volte.callbacks.VoLTEListener

class VoLTEItemAdapter(
    private var items: ArrayList<VoLTEItem>,
    private val listener: VoLTEListener,
    private val context: Context
) : RecyclerView.Adapter<VoLTEItemAdapter.ItemViewHolder>() {


    private fun bindItem(holder: ItemViewHolder, i: Int) {
        val item = items[i]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): ItemViewHolder {
        // Inflated without a parent, so the width, height and margins are supplied here by hand.
        val binding = VolteItemBinding.inflate(LayoutInflater.from(parent.context))
        val itemParams = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.FILL_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        // Only the bottom margin is non-zero, which spaces the rows apart vertically. The density
        // comes from the context passed to the constructor, not from the parent.
        itemParams.setMargins(
            0.round(context.resources.displayMetrics.density),
            0.round(context.resources.displayMetrics.density),
            0.round(context.resources.displayMetrics.density),
            8.round(context.resources.displayMetrics.density)
        )
        binding.root.layoutParams = itemParams
        return ItemViewHolder(binding.root, binding)
    }

    override fun getItemCount(): Int = items.size


    override fun onBindViewHolder(holder: ItemViewHolder,
                                  position: Int) {
        // Delegates to bindItem, which looks up the item by position in items.
        bindItem(holder, position)
    }


    inner class ItemViewHolder(itemView: View,
                               private val binding: VolteItemBinding) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: VoLTEItem) {
            binding.item = item
            // The same listener instance is shared by every row.
            binding.listener = listener
            binding.executePendingBindings()
        }

    }
}
