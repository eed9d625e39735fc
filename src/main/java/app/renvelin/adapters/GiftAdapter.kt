/*
 * Shows gift rows and level separators as a flat list in one RecyclerView, choosing each row's
 * kind from the item's type. getItemViewType, onCreateViewHolder and onBindViewHolder agree on the
 * codes: 1 for gift rows and 0 for everything else. Gift clicks go straight to the KDOListener,
 * and separators take no clicks.
 */
package app.renvelin.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ClubGiftItemBinding
import app.databinding.GiftItemBinding2
import com.eltara.ma.app.data.models.renveLin.GiftItem
import com.eltara.ma.app.ui.clubinwirefonte.listeners.KDOListener

class GiftAdapter(
    private var items: ArrayList<GiftItem?>,
    private var listener: KDOListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    inner class GiftViewHolder(
        itemView: View,
        private var binding: ClubGiftItemBinding
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: GiftItem) {
            binding.item = item
            // Every gift row reports its click, disabled ones too; no check is made here.
            binding.root.setOnClickListener { onItemClick(item, it) }
            binding.executePendingBindings()
            // Marks the image selected only when disabled is true; false or null leave it
            // unselected.
            binding.giftImage.isSelected = item.disabled == true
        }

        private fun onItemClick(item: GiftItem, view: View) {
            listener.onKDOSelected(item)
        }
    }

    inner class GiftSeparatorViewHolder(
        itemView: View,
        private var binding: GiftItemBinding2
    ) : RecyclerView.ViewHolder(itemView) {

        fun bind(item: GiftItem) {
            binding.giftItem = item
            binding.executePendingBindings()
        }
    }
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // Only "giftActionCode" gives 1; separators, other types and null entries give 0 and use
        // the separator layout.
        return if (item?.type == "giftActionCode") 1 else 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return if (viewType == 1) {
            val binding = ClubGiftItemBinding.inflate(inflater)
            binding.root.layoutParams = layoutParams
            GiftViewHolder(binding.root, binding)
        } else {
            val binding = GiftItemBinding2.inflate(inflater)
            binding.root.layoutParams = layoutParams
            GiftSeparatorViewHolder(binding.root, binding)
        }


    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        // A null entry gets a separator holder from getItemViewType but is left unbound.
        if (item != null) {
            when (holder) {
                is GiftViewHolder -> holder.bind(item)
                is GiftSeparatorViewHolder -> holder.bind(item)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Replaces the constructor's list contents in place and redraws every row.
     */
    fun replaceItems(newItems: List<GiftItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
