/*
 * Shows a mixed list of area headers, country rows and separators in a flexbox-laid-out
 * RecyclerView, and lets the user search the list and mark a country. The full list is held in
 * countries and the shown rows in filteredCountries. filter and setCountries rebuild
 * filteredCountries, and every position-based method reads only that list. Since filteredCountries
 * starts empty, nothing appears until setCountries or filter has run. While a search is active,
 * only matching country rows are shown. selectCountry marks a row by id, and a tap on a country
 * row is passed to the listener.
 */
package volte.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CountryItemBinding
import app.databinding.CountryItemBinding2
import app.databinding.SeparatorItemBinding
import app.image.round
import com.google.android.flexbox.FlexboxLayoutManager
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.myLine.CountryItem
import com.eltara.ma.app.ui.myLine.volte.callbacks.VoLTEListener
import com.eltara.ma.app.ui.myLine.volte.eums.VoLTECountriesItemViewType

class CountryAdapter(private var countries: ArrayList<CountryItem>,
                     private val listener: VoLTEListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {


    /**
     * True only after filter received a non-empty string, and setCountries resets it. It changes
     * the view type reported for each row and the selected value bound into country rows.
     */
    private var searchActive = false

    /**
     * The list of countries to display. If a search is active, these
     * countries are also filtered through the current search criteria.
     */
    private val filteredCountries = ArrayList<CountryItem>()


    /**
     * Filter the list of countries using the string supplied. While a search
     * is active, only country rows whose label contains the search string
     * (ignoring case) will be included in the displayed list.
     *
     * @param searchInput input string on which to filter
     */
    fun filter(searchInput: String) {
        filteredCountries.clear()

        // Every mark is cleared before rebuilding, so a row marked by selectCountry loses its mark
        // on any new search, even an empty one.
        for (item in countries) {
            item.isSelected = false;
        }

        var text: String
        searchActive = searchInput.isNotEmpty()
        for (item in countries) {
            // The label searched follows the app language: the French label, else the Arabic one.
            // A missing label is read as empty, so it matches no non-empty input.
            text = if (TextBindings.isFrench)
                item.labelFr ?: "" else item.labelAr ?: ""
            // With no search every row is kept, headers and separators included. With a search,
            // only COUNTRY rows whose label contains the input, ignoring case, pass. For example,
            // "fra" keeps a country labelled "France" but drops every area header.
            if (!searchActive || searchActive && text.contains(
                    searchInput,
                    ignoreCase = true
                ) && item.viewType == VoLTECountriesItemViewType.COUNTRY
            ) {
                filteredCountries.add(item)
            }
        }
        // The whole list is refreshed because both the rows and the selection flags may have
        // changed.
        notifyDataSetChanged()
    }


    /**
     * Returns -1 when the item is not among the rows currently shown, which depends on the last
     * filter.
     */
    fun indexOfCountry(item: CountryItem) = filteredCountries.indexOf(item)


    fun setCountries(countries: List<CountryItem>) {
        // Clears and refills, in place, the ArrayList given to the constructor, then shows every
        // row unfiltered. isSelected flags on the new items are left as they are.
        this.countries.clear()
        filteredCountries.clear()

        this.countries.addAll(countries)
        filteredCountries.addAll(countries)
        this.searchActive = false;
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = filteredCountries.size


    override fun getItemViewType(position: Int): Int {
        val item = filteredCountries[position]
        // During a search every row reports COUNTRY, which fits the rows filter keeps. Otherwise
        // the row's own type is used, and a null type counts as COUNTRY.
        return if (searchActive) VoLTECountriesItemViewType.COUNTRY.itemViewType
        else item.viewType?.itemViewType ?: VoLTECountriesItemViewType.COUNTRY.itemViewType
    }

    fun selectCountry(selectedItem: CountryItem?) {
        var indexToSelect = -1
        // Rows are matched by id, not by object, and the first match wins. A null item, or an id
        // not currently shown, leaves everything unchanged. Earlier marks are not cleared here,
        // only in filter.
        selectedItem?.let {
            for ((index, value) in filteredCountries.withIndex()) {
                if (value.id == selectedItem.id) {
                    indexToSelect = index;
                    break;
                }
            }
        }
        if (indexToSelect in 0 until filteredCountries.size) {
            filteredCountries[indexToSelect].isSelected = true
            notifyItemChanged(indexToSelect)
        }

    }


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val row = filteredCountries[position]
        // Separator rows need no data, so only the other two holder types are bound.
        if (holder is ItemViewHolder)
            holder.bind(row)
        else if (holder is AreaViewHolder)
            holder.bind(row)

    }


    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Area headers fill the parent width, so the flexbox layout puts each one on a line of
            // its own.
            VoLTECountriesItemViewType.AREA.itemViewType -> {
                // Inflated without a parent, so the root gets no layout params from one, and they
                // are set just below.
                val binding = CountryItemBinding2.inflate(LayoutInflater.from(parent.context))
                val itemParams = FlexboxLayoutManager.LayoutParams(
                    FlexboxLayoutManager.LayoutParams.FILL_PARENT,
                    FlexboxLayoutManager.LayoutParams.WRAP_CONTENT
                )
                binding.root.layoutParams = itemParams
                AreaViewHolder(binding.root, binding)
            }
            // Country rows wrap their content and sit side by side, spaced by density-scaled top
            // and left margins.
            VoLTECountriesItemViewType.COUNTRY.itemViewType -> {
                val binding = CountryItemBinding.inflate(LayoutInflater.from(parent.context))
                val itemParams = FlexboxLayoutManager.LayoutParams(
                    FlexboxLayoutManager.LayoutParams.WRAP_CONTENT,
                    FlexboxLayoutManager.LayoutParams.WRAP_CONTENT
                )
                itemParams.setMargins(
                    12.round(parent.context.resources.displayMetrics.density),
                    12.round(parent.context.resources.displayMetrics.density),
                    0,
                    0
                )
                binding.root.layoutParams = itemParams
                ItemViewHolder(binding.root, binding)
            }
            else -> {
                val binding = SeparatorItemBinding.inflate(LayoutInflater.from(parent.context))
                val itemParams = FlexboxLayoutManager.LayoutParams(
                    FlexboxLayoutManager.LayoutParams.FILL_PARENT,
                    1.round(parent.context.resources.displayMetrics.density)
                )
                itemParams.setMargins(
                    0,
                    12.round(parent.context.resources.displayMetrics.density),
                    0,
                    12.round(parent.context.resources.displayMetrics.density)
                )
                binding.root.layoutParams = itemParams
                SeparatorViewHolder(binding.root, binding)
            }
        }
    }


    /**
     * Displays a selectable country row.
     */
    inner class ItemViewHolder(itemView: View,
                               private val binding: CountryItemBinding) : RecyclerView.ViewHolder(itemView) {


        fun bind(item: CountryItem) {
            binding.country = item
            // The layout receives whether a search is active, not whether this country is chosen.
            // The chip's selected state carries the mark set by selectCountry.
            binding.selected = searchActive
            binding.chip?.isSelected = item.isSelected == true
            // The listener is set again on each bind, so a recycled view reports the item it now
            // shows.
            binding.root.setOnClickListener { listener.onCountryClicked(item) }
            // Applies the bindings at once, so a recycled view does not briefly show the previous
            // row's data.
            binding.executePendingBindings()
        }


    }


    /**
     * Displays an area header row.
     */
    inner class AreaViewHolder(itemView: View,
                               private val binding: CountryItemBinding2) : RecyclerView.ViewHolder(itemView) {

        // Clicks on area rows are ignored.
        fun onAreaClicked(view: View) {

        }

        fun bind(item: CountryItem) {
            binding.item = item
            binding.root.setOnClickListener { onAreaClicked(it) }
            binding.executePendingBindings()
        }


    }

    /**
     * Displays a separator row.
     */
    inner class SeparatorViewHolder(itemView: View,
                                    private val binding: SeparatorItemBinding) : RecyclerView.ViewHolder(itemView) {


    }
}
