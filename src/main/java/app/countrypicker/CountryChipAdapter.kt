/*
 * Shows the chosen countries as chips in a RecyclerView laid out by a FlexboxLayoutManager,
 * binding each CountryItem through data binding. The adapter keeps the ArrayList it was given
 * rather than a copy, so replaceCountries and clear also change the caller's list. getSelectedIds
 * reads the ids back from that same list.
 */
package app.countrypicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.eltara.ma.app.data.models.myLine.CountryItem
import app.databinding.SelectedCountryBinding
import app.image.scaleAndRound

class CountryChipAdapter(private var selectedCountries: ArrayList<CountryItem>, private val context: Context) : RecyclerView.Adapter<CountryChipAdapter.CountryChipViewHolder>() {
    inner class CountryChipViewHolder(itemView: View, var binding: SelectedCountryBinding) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: CountryItem) {
            binding.setItem(item)
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryChipViewHolder {
        // The binding is inflated without a parent, so its root has no layout params; the Flexbox
        // params set below give each chip its own size and margins.
        val binding = SelectedCountryBinding.inflate(LayoutInflater.from(parent.context))
        val layoutParams = FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val systemDensity = context.resources.displayMetrics.density

        // Margins are dp-style numbers scaled by the screen density through scaleAndRound: 8 on
        // the left, top and bottom, and none on the right.
        layoutParams.setMargins(
            8.scaleAndRound(systemDensity),
            8.scaleAndRound(systemDensity),
            0.scaleAndRound(systemDensity),
            8.scaleAndRound(systemDensity)
        )
        binding.root.layoutParams = layoutParams

        return CountryChipViewHolder(binding.root, binding)
    }

    fun replaceCountries(newCountries: List<CountryItem>) {
        selectedCountries.clear()
        selectedCountries.addAll(newCountries)
        // notifyDataSetChanged redraws every chip; no per-item insert or remove animations run.
        notifyDataSetChanged()
    }
    fun clear() {
        selectedCountries.clear()
        notifyDataSetChanged()
    }
    override fun onBindViewHolder(holder: CountryChipViewHolder, position: Int) {
        val country = selectedCountries[position]
        holder.bind(country)
    }

    override fun getItemCount(): Int {
        return selectedCountries.size
    }

    /**
     * Items with a null id are dropped, so the result can be shorter than getItemCount; for
     * example, chips with ids 4, null and 9 give [4, 9].
     */
    fun getSelectedIds(): List<Int> {
        return selectedCountries.mapNotNull { it.id }
    }
}
