/*
 * Shows one product's generosity entries as a list, binding each item and a label built from its
 * trimmed value and optional unit.
 */
package app.prirelio

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.GenerosityItemBinding
import app.image.appendAllOrEmpty
import com.eltara.ma.app.data.models.store.GenerosityItem

class GenerosityAdapter(
    private var generosityItems: List<GenerosityItem>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GenerosityViewHolder {
        // Inflated without a parent, so the row gets its full-width layout params explicitly
        // below.
        val binding = GenerosityItemBinding.inflate(LayoutInflater.from(parent.context))
        val lp = RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.MATCH_PARENT,
            RecyclerView.LayoutParams.WRAP_CONTENT
        )
        binding.root.layoutParams = lp

        return GenerosityViewHolder(binding.root, binding)
    }

    override fun getItemCount(): Int {
        return generosityItems.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as GenerosityViewHolder).bindItem(generosityItems[position])
    }

    inner class GenerosityViewHolder(
        v: View,
        private val binding: GenerosityItemBinding
    ) : RecyclerView.ViewHolder(v) {

        fun bindItem(item: GenerosityItem) {
            val unit = item.unit
            // The unit is appended only when a unit exists and unlimited is not true. An unlimited
            // item with value " 20 " gets the label "20" whatever its unit.
            val value = if (unit != null && (item.unlimited == null || !item.unlimited!!)) {
                item.value?.trim()?.toString()?.appendAllOrEmpty(item.unit)
            } else {
                item.value?.trim()?.toString()
            }
            binding.item = item
            // A null value gives an empty label rather than null.
            binding.label = value ?: ""
            binding.executePendingBindings()
        }
    }
}
