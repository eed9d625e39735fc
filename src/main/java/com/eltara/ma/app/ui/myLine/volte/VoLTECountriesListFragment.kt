/*
 * Shows a searchable list of countries for VoLTE. When the view is created, it observes the view
 * model's countries result and flattens each group into an area header row, that group's country
 * rows and a separator row. It hands the flat list to the adapter and then asks the view model to
 * load the countries. The view flipper shows the shimmer while loading and the list otherwise.
 * Search and country clicks both act through the adapter after a 200 ms delay on the main looper.
 */
package com.eltara.ma.app.ui.myLine.volte

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import volte.adapters.CountryAdapter
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.myLine.CountryItem
import com.eltara.ma.app.data.models.myLine.enums.CountriesRequestType
import com.eltara.ma.app.data.models.myLine.volte.VoLTEItem
import com.eltara.ma.app.ui.myLine.volte.callbacks.VoLTEListener
import com.eltara.ma.app.ui.myLine.volte.eums.VoLTECountriesItemViewType
import com.eltara.ma.app.util.viewModel
import app.databinding.VolteCountriesListBinding
import app.di.getAppComponent
import app.image.handleBackPress
import app.session.OfferManager
import app.volte.onVoLTEItemClick

class VoLTECountriesListFragment : Fragment() , VoLTEListener {

    private lateinit var binding: VolteCountriesListBinding
    val voLTEViewModel : VoLTEViewModel by viewModel { getAppComponent().voLTEViewModel() }
    /**
     * Starts with an empty list; setCountries fills it once the countries result succeeds.
     */
    val adapter by lazy { CountryAdapter(ArrayList(), this) }

    private fun setupViews(){
        binding.list.apply {
            // Row direction without wrapping lays all items out in a single flex line, aligned to
            // its start.
            layoutManager = FlexboxLayoutManager(requireContext()).apply {
                setFlexDirection(FlexDirection.ROW)
                setFlexWrap(FlexWrap.NOWRAP)
                setAlignItems(AlignItems.FLEX_START)
            }
            adapter = this@VoLTECountriesListFragment.adapter
        }
        binding.header.setOnBackClickListener {
            findNavController().navigateUp()
        }
        binding.searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
            override fun afterTextChanged(s: Editable?) {
                binding.list.scrollToPosition(0)
                // Each text change posts its own delayed filter, and none of them is cancelled;
                // null text becomes an empty query.
                Handler(Looper.getMainLooper()).postDelayed({
                    adapter.filter(s?.toString() ?: "")
                },200)

            }
        })
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        binding = VolteCountriesListBinding.inflate(inflater)
        // requireParentFragment throws if this fragment is not hosted inside another fragment.
        requireParentFragment().handleBackPress()
        return binding.root
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        voLTEViewModel.countries.observe(viewLifecycleOwner){result->
            binding.viewFlipper.displayedChild = binding.viewFlipper.indexOfChild(if(result is UiResult.Loading) binding.shimmer else binding.list)
            if(result is UiResult.Success){
                // The non-null assertion means a Success carrying null data throws here.
                val data = result.data!!
                val items = mutableListOf<CountryItem>()
                // Each continent group: an area header, its countries, then a separator
                data.forEach { (_, countries) ->
                    val sortedCountries = countries.toMutableList()
                    // Index 0 places the header before the group's countries.
                    val sortedIndex = 0
                    sortedCountries.forEach {
                        it.viewType = VoLTECountriesItemViewType.COUNTRY
                    }
                    sortedCountries.add(sortedIndex,CountryItem(continentAr = sortedCountries.firstOrNull()?.continentAr,continentFr = sortedCountries.firstOrNull()?.continentFr,continentEn = sortedCountries.firstOrNull()?.continentEn, viewType = VoLTECountriesItemViewType.AREA))
                    sortedCountries.add(CountryItem(viewType = VoLTECountriesItemViewType.SEPARATOR))
                    items.addAll(sortedCountries)
                }
               adapter.setCountries(items)
            }
        }
        // Runs on every view creation, so each time this view is recreated the list is requested
        // again.
        voLTEViewModel.callGetCountriesList(PreferencesHolder.accessToken, OfferManager.getCurrentSegmentationToken(),CountriesRequestType.VoLTE)
    }


    override fun onItemClick(item: VoLTEItem) {
       onVoLTEItemClick(this, item)
    }

    @SuppressLint("SetTextI18n")
    override fun onCountryClicked(item: CountryItem) {
        // Clearing the text fires afterTextChanged, which posts an empty-query filter with the
        // same 200 ms delay. Because that filter is posted first, it runs before the selection and
        // index lookup below.
        binding.searchEditText.setText("")
        binding.searchEditText.clearFocus()
        Handler(Looper.getMainLooper()).postDelayed({
            adapter.selectCountry(item)
            binding.list.scrollToPosition(adapter.indexOfCountry(item))
        },200)
    }
}
