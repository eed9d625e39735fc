/*
 * Shows a fixed list of SecondaryLabel items in a RecyclerView through data binding.
 * onCreateViewHolder inflates a binding into a shared field and passes its root to a new
 * LabelViewHolder, which copies that field while it is constructed. onBindViewHolder hands the
 * item at each position to its holder, which sets it on the binding. The holder must be built
 * right after the inflate so it captures the binding just created.
 */
package app.whatsnew.ui

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.WhatsNewFeatureItemBinding
import com.eltara.ma.app.data.models.whatsnew.SecondaryLabel

class SecondaryLabelAdapter(
    private val items: List<SecondaryLabel>
) : RecyclerView.Adapter<SecondaryLabelAdapter.LabelViewHolder>() {

    /**
     * Holds the most recently inflated binding. It must be assigned in onCreateViewHolder before
     * any holder reads it during construction.
     */
    private lateinit var binding: WhatsNewFeatureItemBinding
    private lateinit var context: Context

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LabelViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        binding = WhatsNewFeatureItemBinding.inflate(inflater)
        return LabelViewHolder(binding.root)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: LabelViewHolder, position: Int) {
        holder.bind(items[position])
    }

    inner class LabelViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // The binding inflated for this holder's view
        private val itemBinding = binding

        fun bind(item: SecondaryLabel) {
            itemBinding.label = item
            // Applies the new label at once, so a recycled row shows the current item's content
            // when it is laid out.
            itemBinding.executePendingBindings()
        }
    }
}
