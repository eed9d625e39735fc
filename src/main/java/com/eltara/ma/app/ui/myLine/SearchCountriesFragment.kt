/*
 * Shows a searchable, checkable list of countries and returns the chosen ones to the handler
 * passed in the navigation arguments. Once the view exists, the view model is asked for countries,
 * and its LiveData drives a flipper between the shimmer placeholder and the list. A successful
 * result is flattened, sorted, pre-checked from the incoming selection and handed to the adapter.
 * That checked set is kept as the initial selection. Confirming returns the adapter's current
 * checks, while either back path returns the initial selection.
 */
package com.eltara.ma.app.ui.myLine

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.DividerItemDecoration
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.data.models.myLine.CountryItem
import com.eltara.ma.app.ui.myLine.callbacks.SearchCountriesListener
import app.countrypicker.SearchCountriesAdapter
import app.databinding.FragmentSearchCountriesBinding
import app.di.appComponent
import app.session.OfferManager

class SearchCountriesFragment : Fragment(), SearchCountriesListener {
    private val viewModel: RoamingViewModel by viewModels {
        RoamingViewModelFactory(this)
    }
    private lateinit var binding: FragmentSearchCountriesBinding
    private val adapter: SearchCountriesAdapter by lazy(::createAdapter)
    private val args by navArgs<SearchCountriesFragmentArgs>()

    private var initialSelectedCountries: List<CountryItem> = emptyList()

    class RoamingViewModelFactory(private val fragment: SearchCountriesFragment) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Whatever coreService() returns is cast unchecked to the requested type.
            return fragment.appComponent().coreService() as T
        }
    }

    class CountryComparator : Comparator<CountryItem> {
        override fun compare(o1: CountryItem, o2: CountryItem): Int {
            val name1 = if (isFrench) o1.labelFr else o1.labelAr
            val name2 = if (isFrench) o2.labelFr else o2.labelAr
            // compareValues puts a null label before any non-null one, so entries lacking the
            // label for the current language sort first.
            return compareValues(name1, name2)
        }
    }

    private fun createAdapter() = SearchCountriesAdapter(arrayListOf(), requireContext(), this)

    /**
     * The confirm control is emptyText: checking any item enables it. Unchecking leaves it enabled
     * only when the list started with a selection, so that clearing that selection can still be
     * confirmed.
     */
    override fun onCountryItemStateChanged(checked: Boolean) {
        if (checked) {
            binding.emptyText.isEnabled = true
        } else {
            binding.emptyText.isEnabled = initialSelectedCountries.isNotEmpty()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentSearchCountriesBinding.inflate(inflater)
        // Going back discards the changes and hands back the initial selection
        activity?.onBackPressedDispatcher?.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    findNavController().navigateUp()
                    // This runs after navigateUp, so the handler gets the initial selection,
                    // exactly as with the header back button.
                    args.handler.onSearchConfirmClick(initialSelectedCountries)
                }
            },
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding) {
            headerView.setWording(args.title)
            headerView.setOnBackClickListener(::onBackClick)
            list.adapter = adapter
            list.layoutManager = LinearLayoutManager(list.context)
            list.addItemDecoration(
                DividerItemDecoration(ContextCompat.getDrawable(requireContext(), DrawableIds.item_divider))
            )
        }


        viewModel.fetchCountriesList(
            PreferencesHolder.accessToken,
            OfferManager.getCurrentSegmentationToken(),
            args.type
        )
        viewModel.countries.observe(viewLifecycleOwner, ::handleCountriesState)

        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Filter only while the list is shown, not during loading
                if (binding.stateFlipper.displayedChild ==
                    binding.stateFlipper.indexOfChild(binding.list)
                ) {
                    // Text typed while loading is not filtered here. It is applied again once data
                    // arrives.
                    adapter.filter(s?.toString().orEmpty())
                }
            }
        })

        binding.emptyText.setOnClickListener {
            onConfirmClick(it)
        }
    }


    private fun handleCountriesState(state: UiResult<Map<String, List<CountryItem>>>) {
        // Every state other than Loading, Failure included, switches the flipper to the list.
        binding.stateFlipper.displayedChild = binding.stateFlipper.indexOfChild(
            when (state) {
                is UiResult.Loading -> binding.shimmer
                else -> binding.list
            }
        )
        when (state) {
            is UiResult.Success -> {
                // The map's grouping keys are dropped. Items without an id are removed, which is
                // what makes the id!! below unable to fail.
                val items = state.data.flatMap { (_, value) -> value }.filter { it.id != null }
                    .sortedWith(CountryComparator())
                // Items whose id appears in the incoming selected ids start checked. With selected
                // ids ["A", "C"], only those two rows start checked.
                items.forEach { item -> item.checked = item.id!! in args.selectedCountries }
                adapter.replaceCountries(items)
                // Taken after the pre-checking, so it matches the incoming selection restricted to
                // countries that were actually returned.
                initialSelectedCountries = adapter.getCheckedCountries()
                // Re-applies any query typed before the list was shown, because afterTextChanged
                // skipped it while loading.
                binding.searchInput.text?.takeIf(CharSequence::isNotEmpty)?.let { adapter.filter(it.toString()) }
                // Called once the result has been consumed, on both success and failure.
                viewModel.clearCountries()
            }
            is UiResult.Failure -> {
                (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                viewModel.clearCountries()
            }
            else -> Unit
        }
    }

    private fun onConfirmClick(view: View) {
        findNavController().navigateUp()
        // Reads the adapter's checked items at click time, so the handler receives the edited
        // selection.
        args.handler.onSearchConfirmClick(adapter.getCheckedCountries())
    }

    private fun onBackClick(view: View) {
        findNavController().navigateUp()
        args.handler.onSearchConfirmClick(initialSelectedCountries)
    }
}
