/*
 * Lets the user pick a city from a dropdown loaded through the store view model, then opens a
 * result bottom sheet that reports whether that city offers ADSL. setupViews wires text, focus,
 * touch and item-click listeners on the city field, observes the cities state and triggers the
 * load. Each text change runs filterCities, which sizes the dropdown, marks the matching row and
 * recomputes isEligible, and then sets cityValid and refreshes the hint view. The hint view stays
 * disabled until the typed text exactly matches a loaded city, and clicking it passes isEligible
 * and the incoming cart product to a new sheet.
 */
package com.eltara.ma.app.ui.boutique.adslStore

import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.eltara.ma.app.R
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.boutique.livraison.City
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration.DropdownAdapter
import com.eltara.ma.app.util.AnalyticsEvents
import app.databinding.DropdownBinding
import app.image.TextUtils
import app.image.ViewUtils
import androidx.core.content.ContextCompat
import kotlin.math.roundToInt

class CityEligibilityFragment : Fragment() {

    lateinit var binding: DropdownBinding
    /**
     * Scoped to this fragment; ViewModelFactory takes the instance from the app component rather
     * than constructing it.
     */
    private val viewModel by viewModels<StoreViewModel>({ this }, factoryProducer = { ViewModelFactory(this) })

    /**
     * Assigned only when a load succeeds, so every use first checks isInitialized because the text
     * watcher can fire earlier.
     */
    lateinit var adapter: DropdownAdapter
    private var isEligible = false
    /**
     * True only when the current text equals one of the adapter's items, ignoring case, and it
     * gates the hint view.
     */
    var cityValid = false

    /**
     * Keeps the last sheet so that it can be removed before a new one is shown.
     */
    private var resultSheet: CityEligibilityResultBottomSheetFragment? = CityEligibilityResultBottomSheetFragment()
    private fun setupViews() {
        FirstPostPayForfaitFragment.instance.binding.run {
            stepsHeader.progress1.progress =70
        }
        updateNextButton()
        // Stays disabled until a successful load installs the adapter.
        binding.cities.isEnabled = false

        binding.cities.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int,
            ) = Unit

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int,
            ) = Unit

            override fun afterTextChanged(s: Editable?) {
                filterCities()

                // Example: with an item "Ain Sebaa", typing "ain sebaa" sets this to true, while
                // "Ain" leaves it false and disables the hint view.
                cityValid = ::adapter.isInitialized &&
                    adapter.items.any { city ->
                        city.toString().equals(s.toString(), ignoreCase = true)
                    }
                updateNextButton()
            }
        })

        binding.cities.onFocusChangeListener =
            View.OnFocusChangeListener { _, hasFocus ->
                if (hasFocus) {
                    filterCities()
                    scheduleSelectionFix()
                } else {
                    ViewUtils.hideKeyboard(binding.cities)
                }

                // Leaving the field without a valid match clears the text, and the watcher then
                // keeps cityValid false.
                if (!cityValid && !hasFocus) {
                    binding.cities.setText("")
                }
            }

        binding.cities.setOnTouchListener { v, event ->
            if (event?.action == MotionEvent.ACTION_DOWN && binding.cities.isFocused && !binding.cities.isPopupShowing) {
                binding.cities.showDropDown()
                scheduleSelectionFix()
            }
            // Passes the event to the field's own touch handling so that cursor placement still
            // works.
            v?.onTouchEvent(event) ?: true
        }

        binding.cities.setOnItemClickListener { _, _, _, _ ->
            ViewUtils.hideKeyboard(binding.cities)
            // The focus listener then runs with hasFocus false and keeps the text, because the
            // watcher has already marked the picked city valid.
            binding.cities.clearFocus()
            AnalyticsEvents.trackAcquisitionAdsl(requireContext(), cleBloc = "MI2303_choix_ville")
        }

        viewModel.citiesAdslData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.Failure -> {
                    setLoading(false)
                    // Both the failure and success outcomes clear the view model's product list.
                    viewModel.clearListProduct()
                }

                UiResult.Loading -> {
                    setLoading(true)
                }

                is UiResult.Success -> {
                    setLoading(false)
                    val cities = state.data
                    // A new adapter replaces the old one on each successful load.
                    adapter = DropdownAdapter(requireContext(), cities)

                    binding.cities.setAdapter(adapter)
                    binding.cities.isEnabled = true

                    viewModel.clearListProduct()
                }
            }
        }

        viewModel.loadCitiesAdsl()

        binding.hintView.setOnClickListener {
            showBottomSheetDialog()
        }
    }

    // Re-applies the current text with filtering once the dropdown is shown, keeping the cursor at the end
    private fun scheduleSelectionFix() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed({
            // Setting the text with filtering on reruns the dropdown filter 200 ms later on the
            // main thread, and the cursor then moves to the end of the text.
            binding.cities.setText(binding.cities.text, true)
            binding.cities.setSelection(binding.cities.text.length)
        }, 200)
    }

    private fun showBottomSheetDialog() {
        val fragmentManager = requireActivity().supportFragmentManager
        val sheet = CityEligibilityResultBottomSheetFragment()
        val previousSheet = resultSheet
        resultSheet = sheet

        // The sheet shown before, if any, is removed from the activity's fragment manager.
        previousSheet?.let {
            fragmentManager.beginTransaction()
                .remove(it)
                .commit()
        }

        val bundle = Bundle()
        bundle.putBoolean("isEligible", isEligible)

        // From Android 13 the typed getSerializable overload is used; a missing argument is
        // forwarded as null.
        val storeProduct = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getSerializable(
                "PARAM_STORE_CART_PRODUCT",
                ProductItemStoreItem::class.java
            )
        }else{
            arguments?.getSerializable("PARAM_STORE_CART_PRODUCT")
        }
        bundle.putSerializable("PARAM_STORE_CART_PRODUCT", storeProduct)

        resultSheet?.arguments = bundle

        // Showing the sheet waits until this fragment is at least resumed.
        lifecycleScope.launchWhenResumed {
            activity?.let { resultSheet?.show(it.supportFragmentManager, "ModalBottomSheet") }
        }
    }

    private fun filterCities() {
        // Does nothing until the cities have loaded.
        if (!::adapter.isInitialized) return
        val input = binding.cities.text.toString()
        val itemsCity = adapter.items.filterIsInstance<City>()

        // Example: for "Ain Sebaa", the input "seb" matches through the second word and "ain s"
        // matches as a prefix of the whole name, but "n s" matches neither.
        val filteredCities =
            itemsCity.filter { city ->
                if (input.contains(" ")) {
                    city.toString().startsWith(input, ignoreCase = true)
                } else {
                    city
                        .toString()
                        .split(" ")
                        .any { it.startsWith(input, ignoreCase = true) }
                }
            }

        val filteredNames = filteredCities.map { it.name.lowercase() }
        // One item height for each match, capped at four rows; no matches gives a height of zero.
        binding.cities.dropDownHeight =
            (resources.getDimension(R.dimen.dropdown_item_height) * minOf(filteredNames.size, 4)).roundToInt()

        // The position in the filtered list of the exactly typed name, or -1 when no name matches.
        adapter.selectedPosition = filteredNames.indexOf(input.lowercase())

        // Eligible only when the typed text matches a city offering ADSL, ignoring case
        isEligible = adapter.items.filterIsInstance<City>().find {
            it.name.equals(input, ignoreCase = true)
        }?.adsl == true
    }


    /**
     * When context is null the background becomes null, but the enabled state is still set.
     */
    fun updateNextButton() {
        if (cityValid) {
            binding.hintView.background =
                context?.let { ContextCompat.getDrawable(it, R.drawable.gradient_deep_purple_bg) }
            binding.hintView.isEnabled = true
        } else {
            binding.hintView.background =
                context?.let { ContextCompat.getDrawable(it, R.drawable.transparent_gradient_deep_purple_bg) }
            binding.hintView.isEnabled = false
        }
    }

    /**
     * The progress indicator replaces the city field while loading.
     */
    fun setLoading(isLoading: Boolean) {
        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.cities.visibility = if (isLoading) View.GONE else View.VISIBLE
    }

    /**
     * Runs on each resume and resets the parent's step header: the first bar goes to 70, the
     * others to 0, and steps two and three show their unselected labels.
     * FirstPostPayForfaitFragment.instance must already exist.
     */
    fun updateProgress() {
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.progress =70
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress2.progress =0
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress3.progress =0

        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2.visibility = View.VISIBLE
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2selected.visibility = View.GONE

        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt3.visibility = View.VISIBLE
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt3selected.visibility = View.GONE
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_city_eligibility_adsl, container, false)
        // Focus goes to the layout so that the city field does not start focused and open its
        // dropdown.
        binding.layout.requestFocus()
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // requireParentFragment throws unless this fragment is nested in a parent fragment.
        TextUtils.handleBackPress(requireParentFragment())
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)


        // setupViews needs the binding from onCreateView and viewLifecycleOwner, so it runs here.
        setupViews()
    }

    override fun onResume() {
        super.onResume()
        updateProgress()
    }
}
