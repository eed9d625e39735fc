/*
 * Lists countries with checkboxes and narrows them by a search string. allCountries holds the full
 * list and is where checked state is kept, while filteredCountries holds what is on screen. Each
 * checkbox change writes the checked flag to the bound item and to its match in allCountries, then
 * tells SearchCountriesListener whether any country is checked at all. replaceCountries has to run
 * before anything shows, because filteredCountries starts empty.
 */
package app.countrypicker

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.data.models.myLine.CountryItem
import com.eltara.ma.app.ui.myLine.callbacks.SearchCountriesListener
import app.databinding.CountryCheckboxItemBinding
import app.image.scaleAndRound

class SearchCountriesAdapter(private var allCountries: ArrayList<CountryItem>, private val context: Context, private val listener: SearchCountriesListener) : RecyclerView.Adapter<SearchCountriesAdapter.CountryViewHolder>() {
    /**
     * Starts empty, so countries passed to the constructor are not shown until replaceCountries or
     * filter fills this list.
     */
    private val filteredCountries: ArrayList<CountryItem> = ArrayList()

    inner class CountryViewHolder(itemView: View, var binding: CountryCheckboxItemBinding) : RecyclerView.ViewHolder(itemView) {
        init {
            // The listener is set once per holder and reads the item bound at the moment the box
            // changes, so a recycled holder acts on whichever country it last showed.
            binding.checkBox.setOnCheckedChangeListener { _, isChecked ->
                val item = binding.getCountry() ?: return@setOnCheckedChangeListener

                item.checked = isChecked

                // The match is by id, so with a null id the first country whose id is also null
                // gets the flag.
                val sourceItem = allCountries.find { it.id == item.id }
                sourceItem?.checked = isChecked

                // This checks allCountries, not the filtered list, so a checked country that the
                // search hides still counts and the listener keeps getting true.
                val anyChecked = allCountries.any { it.checked == true }
                listener.onCountryItemStateChanged(anyChecked)
            }
        }

        fun bind(country: CountryItem) {
            binding.setCountry(country)
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountryViewHolder {
        val binding = CountryCheckboxItemBinding.inflate(LayoutInflater.from(parent.context))
        val layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        val systemDensity = context.resources.displayMetrics.density

        // There are 16 units of side margin and 8 on top, scaled by density as the chip adapter
        // does.
        layoutParams.setMargins(
            16.scaleAndRound(systemDensity),
            8.scaleAndRound(systemDensity),
            16.scaleAndRound(systemDensity),
            0.scaleAndRound(systemDensity)
        )
        binding.root.layoutParams = layoutParams

        return CountryViewHolder(binding.root, binding)
    }

    fun replaceCountries(newCountries: List<CountryItem>) {
        allCountries.clear()
        filteredCountries.clear()
        allCountries.addAll(newCountries)
        filteredCountries.addAll(newCountries)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: CountryViewHolder, position: Int) {
        val country = filteredCountries[position]
        holder.bind(country)
    }

    override fun getItemCount(): Int {
        return filteredCountries.size
    }

    /**
     * A country is kept when its French or Arabic label, chosen by isFrench, contains the input,
     * ignoring case. An empty input keeps every country, and a null label only matches an empty
     * input. For example, "ma" keeps "Maroc".
     */
    fun filter(searchInput: String) {
        filteredCountries.clear()

        filteredCountries.addAll(allCountries.filter { country ->
            val label = if (isFrench) country.labelFr else country.labelAr
            label.orEmpty().contains(searchInput, ignoreCase = true)
        })

        notifyDataSetChanged()
    }

    /**
     * Reads allCountries, so countries hidden by the current filter are still returned; a null
     * checked value counts as unchecked.
     */
    fun getCheckedCountries(): List<CountryItem> {
        return allCountries.filter { it.checked == true }
    }
}
