/*
 * Lists gift history entries with one bound layout per entry, reading a single icon flag from the
 * app configuration on each bind.
 */
package app.renvelin.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.KdoHistoryItemBinding
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.renveLin.KDOHistoryResponse

class KdoHistoryAdapter(private var items: ArrayList<KDOHistoryResponse?>) :
    RecyclerView.Adapter<KdoHistoryAdapter.HistoryViewHolder>() {

    inner class HistoryViewHolder(itemView: View, private var binding: KdoHistoryItemBinding) :
        RecyclerView.ViewHolder(itemView) {
        fun bind(item: KDOHistoryResponse) {
            val appearance =
                PreferencesHolder.appConfiguration?.appParams?.renveLinKdoHistoryIcons

            binding.kdoResponse = item
            // The flag is true only when the setting reads "true" in any case; a missing
            // configuration or setting gives false.
            binding.selected = appearance.toBoolean()
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = KdoHistoryItemBinding.inflate(inflater)
        val layoutParams = RecyclerView.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // The row is inflated without a parent, so these params make it span the list's width and
        // wrap its height.
        binding.root.layoutParams = layoutParams
        return HistoryViewHolder(binding.root, binding)
    }

    override fun onBindViewHolder(holder: HistoryViewHolder, position: Int) {
        val item = items[position]
        // Null entries stay unbound and show the recycled holder's earlier content.
        if (item != null) {
            holder.bind(item)
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * Clears and refills the constructor's list in place, then redraws every row.
     */
    fun replaceItems(newItems: List<KDOHistoryResponse>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
