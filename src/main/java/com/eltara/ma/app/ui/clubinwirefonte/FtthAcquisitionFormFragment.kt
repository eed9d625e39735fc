/*
 * Runs a contact form with a name field, a phone field and a city dropdown, and sends it in two
 * network steps. Each field's listener updates its own flag (nameValid, phoneValid, citySelected).
 * The submit button is enabled only while all three are true. Tapping submit logs an analytics
 * event and asks the view model for form blocks in "fr" or "ar". When blocksData succeeds, the
 * first formId is sent with the field values. A successful updateContactFormData result then opens
 * the congratulations screen. All observers are attached from setupViews, called in onCreateView.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings.isFrench
import com.eltara.ma.app.data.models.boutique.offers.ContactFormRequest
import com.eltara.ma.app.data.models.boutique.offers.ContactFormRequestar
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.data.models.store.cart.CartResponse
import com.eltara.ma.app.data.models.store.cart.Items
import com.eltara.ma.app.data.models.store.cart.Journey
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.FirstPostPayForfaitFragment
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.StoreViewModel
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration.DropdownAdapter
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.viewModel
import androidx.core.content.ContextCompat
import app.databinding.TextInputFormBinding
import errors.ErrorResponse
import app.di.injector
import app.session.OfferManager
import app.image.hideKeyboard
import views.onKeyboardHeightChanged
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.math.min

/**
 * Besides its own views, this fragment also drives the step header of
 * FirstPostPayForfaitFragment.instance, setting its progress to 50 or 70 as the form turns invalid
 * or valid.
 */
class FtthAcquisitionFormFragment : Fragment() {

    /**
     * Supplies the three LiveData sources this fragment observes: citiesAdslData, blocksData and
     * updateContactFormData.
     */
    private val viewModel: StoreViewModel by viewModel { injector.storeViewModel }

    /**
     * Set by the second input's watcher: true only when the whole text matches
     * PreferencesHolder.phoneRegex.
     */
    var phoneValid = false
    private lateinit var binding: TextInputFormBinding
    /**
     * Assigned only when the city list loads successfully; filterCities checks isInitialized
     * before touching it.
     */
    lateinit var adapter: DropdownAdapter
    /**
     * Read from the fragment arguments in setupViews, then sent with both analytics events and
     * both contact requests; stays "" when the argument is missing.
     */
    private var productName: String = ""
    /**
     * True when the city text equals a suggestion, ignoring case, or right after a suggestion is
     * picked from the dropdown.
     */
    var citySelected = false
    var nameValid = false

    /**
     * Runs on every keystroke that leaves the form invalid, so the header progress moves back from
     * 70 to 50 whenever a field turns invalid.
     */
    private fun disableSubmitButton() {
        binding.hintText.isEnabled = false
        binding.hintText.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.transparent_gradient_deep_purple_bg
        )
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.setProgress(50)
    }

    private fun enableSubmitButton() {
        binding.hintText.isEnabled = true
        binding.hintText.background = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.gradient_deep_purple_bg
        )
        FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress1.setProgress(70)
    }



    private fun setupCityField() {


        // Loading hides the city field behind the spinner. Success builds the adapter and enables
        // the field. Failure leaves the field disabled, so no city can be chosen.
        viewModel.citiesAdslData.observe(viewLifecycleOwner) {
            if (it == UiResult.Loading) {
                setLoading(true)
            } else if (it is UiResult.Success) {
                setLoading(false)
                adapter = DropdownAdapter(requireContext(), it.data)
                binding.cities.setAdapter(adapter)
                binding.cities.isEnabled = true

                viewModel.clearListProduct()
            } else if (it is UiResult.Failure) {
                setLoading(false)
                viewModel.clearListProduct()
            }
        }


        // Disabled until the city list arrives, so the user cannot type before the adapter exists.
        binding.cities.isEnabled = false

        binding.cities.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable?) {
                filterCities()

                // Check if the entered text matches one of the city suggestions
                citySelected = adapter.items.any {
                    it.toString().equals(
                        editable.toString(),
                        ignoreCase = true
                    )
                }

                if (nameValid && phoneValid && citySelected) {
                    enableSubmitButton()
                } else {
                    disableSubmitButton()
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // setText below fires the text watcher first, which already sets citySelected by matching;
        // the explicit assignment then holds it true.
        binding.cities.setOnItemClickListener { _, _, position, _ ->
            val selectedCity = adapter.getItem(position)
            binding.cities.setText(selectedCity.toString())
            citySelected = true

            // citySelected is already true here, so only the other two flags decide the button
            // state.
            if (nameValid && phoneValid ) {
                enableSubmitButton()
            } else {
                disableSubmitButton()
            }
            binding.cities.clearFocus() // Clear focus after selection
        }


        // Gaining focus filters and refreshes the suggestions; losing focus hides the keyboard and
        // wipes any text that did not match a suggestion.
        binding.cities.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                filterCities()   // Trigger filter when the field is selected
                scheduleCityRefresh()            } else {
                binding.cities.hideKeyboard()         }
            if (!citySelected && !hasFocus) {
                binding.cities.setText("")  // Clear text for invalid input
            }
        }

        // On ACTION_DOWN in an already focused field whose popup is closed, the dropdown is
        // reopened and refiltered; returning v.onTouchEvent keeps the default touch handling.
        binding.cities.setOnTouchListener { v, event ->
            if (event?.action == android.view.MotionEvent.ACTION_DOWN) {
                if (binding.cities.isFocused && !binding.cities.isPopupShowing) {
                    binding.cities.showDropDown()  // Forcefully show the dropdown
                    scheduleCityRefresh()
                }
            }
            v?.onTouchEvent(event) ?: true
        }

    }

    /**
     * Order matters: the button is disabled first, and cities are requested before their observer
     * is attached. LiveData still delivers the latest value once the observer is active.
     */
    private fun setupViews() {

        // Submit stays disabled until the form is valid
        disableSubmitButton()

        // API 33 and later use the typed getSerializable overload; older versions cast. Both fall
        // back to "" when the argument or its productName is absent.
        productName =if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) arguments?.getSerializable("PARAM_STORE_CART_PRODUCT",
            ProductItemStoreItem::class.java)?.productName ?: ""
        else(arguments?.getSerializable("PARAM_STORE_CART_PRODUCT") as ProductItemStoreItem?)?.productName ?: ""


        viewModel.loadCitiesAdsl()
        setupCityField()
        setupTextWatchers()
        observeFormBlocks()
        loadCart()
        binding.root.onKeyboardHeightChanged { keyboardHeight ->
            if (keyboardHeight == 0) return@onKeyboardHeightChanged  // Skip when keyboard is closed
            // Example: a 1100 px keyboard on a 2200 px screen gives 50, above 45, so the dropdown
            // is shifted 300 dp upward; at 45 or below the offset is left as it is.
            val screenHeightPercentageCalculer = (keyboardHeight * 100f) / screenHeight


            if (screenHeightPercentageCalculer > 45f) {
                binding.cities.dropDownVerticalOffset = (-300).dpToPx()
            }
        }

        // The click only logs and requests the form blocks; the actual contact request is sent
        // from the blocksData observer in observeFormBlocks.
        binding.hintText.setOnClickListener {

            val activeLine= OfferManager.getActiveLine()
            AnalyticsEvents.trackNewFtth(
                requireContext(),
                activeLine?.segment,
                "MI2602_rens_form_compact",
                productName
            )

            if (isFrench) {
                viewModel.loadBlocks("fr")

            } else {

                viewModel.loadBlocks("ar")

            }
        }
    }

    /**
     * After 200 ms, re-sets the same text with filtering on, so the AutoCompleteTextView refilters
     * and shows matching suggestions, then puts the cursor at the end; each call posts a new
     * Handler callback.
     */
    private fun scheduleCityRefresh() {
         Handler(Looper.getMainLooper()).postDelayed({
             binding.cities.setText(binding.cities.text, true)
             binding.cities.setSelection(binding.cities.text.length)  // Move cursor to end
        }, 200)  // Wait 200ms
    }

    /**
     * Uses the system display density: at density 2.75, -300 becomes -825 px.
     */
    fun Int.dpToPx(): Int {
        return (this * Resources.getSystem().displayMetrics.density).toInt()
    }

    val screenHeight: Int
        get() = resources.displayMetrics.heightPixels

    /**
     * Shows the spinner and hides the city field while loading, and the reverse afterwards.
     */
    private fun setLoading(isLoading: Boolean) {
        binding.progress.visibility = if (isLoading) View.VISIBLE else View.GONE
        binding.cities.visibility = if (isLoading) View.GONE else View.VISIBLE

    }

    /**
     * Sizes the dropdown and marks the exact match; it does not change which items the adapter
     * shows.
     */
    private fun filterCities() {
        if (!this::adapter.isInitialized) return  // Skip if adapter isn't set

        val inputText = binding.cities.text.toString()
        // Input with a space must prefix the whole name ("Sidi K" matches "Sidi Kacem"). Input
        // without one may prefix any word ("Kacem" also matches).
        val filteredItems = adapter.items.filter {city ->
            if (inputText.contains(" ")) {
                city.toString().startsWith(inputText, ignoreCase = true)
            } else {
                city.toString().split(" ").any { it.startsWith(inputText, ignoreCase = true) }
            }
        }.map { city -> city.toString().lowercase() }
        val maxVisibleItems = 4
        val itemHeight = resources.getDimension(R.dimen.dropdown_item_height)
        // Shows at most four rows: six matches at a 48 dp item height give 4 × 48 dp, and zero
        // matches give height 0.
        val dropdownHeight = itemHeight * min(filteredItems.size, maxVisibleItems)

        binding.cities.dropDownHeight = dropdownHeight.toInt()
        // Index within the filtered lowercase list, not within the adapter's full list; it is -1
        // unless the input equals a filtered city ignoring case.
        adapter.selectedPosition=filteredItems.indexOf(inputText.lowercase(Locale.ROOT))

    }

    private fun setupTextWatchers() {

        binding.firstInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Anchored pattern: one or more Arabic letters (U+0621 to U+064A), Latin letters
                // or spaces. Digits, hyphens, apostrophes and empty text fail, but text of only
                // spaces passes.
                val pattern = "^[\\u0621-\\u064Aa-zA-Z ]{1,}\$"
                val p: Pattern = Pattern.compile(pattern)
                val m: Matcher = p.matcher(s.toString());
                nameValid = m.find();

                if (nameValid && phoneValid && citySelected) {
                    enableSubmitButton()
                } else {
                    disableSubmitButton()
                }
            }

            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
        })

        binding.secondInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {

                // The entire text must match the phone regex, not just a part of it.
                phoneValid = s.toString().matches(PreferencesHolder.phoneRegex)

                if (nameValid && phoneValid && citySelected) {
                    enableSubmitButton()
                } else {
                    disableSubmitButton()
                }
            }

            override fun beforeTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(s: CharSequence, i: Int, i1: Int, i2: Int) {}
        })


    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ftth_acquisition_form, container, false)
        // The binding must exist before setupViews, since every setup step reads views from it.
        setupViews()
        return binding.root
    }

    fun observeFormBlocks()
    {
        viewModel.blocksData.observe(viewLifecycleOwner) {
            if (it == UiResult.Loading) {
                binding.progress.visibility = View.VISIBLE
            }
            else if (it is UiResult.Success) {
                binding.progress.visibility = View.GONE

                if(it.data.isNotEmpty())
                {
                    // Only the first block's first form is used. If formId is null no request is
                    // sent, but clearListProduct still runs.
                    val formsData=it.data[0].formsData
                    if(formsData.isNotEmpty())
                    {
                        val formId=formsData[0].formId

                        if(isFrench)
                        {
                            if (formId != null) {
                                // The French and Arabic request classes take productName and
                                // formId in opposite order.
                                val contactFormRequest= ContactFormRequest(binding.firstInput.text.toString(),binding.secondInput.text.toString(),binding.cities.text.toString(),formId,productName
                                )
                             viewModel.updateContactForm(contactFormRequest)
                            }
                        }else
                        {
                            if (formId != null) {
                                val contactFormRequest= ContactFormRequestar(binding.firstInput.text.toString(),binding.secondInput.text.toString(),binding.cities.text.toString(),productName,formId
                                )
                                viewModel.updateContactFormAr(contactFormRequest)
                            }
                        }

                        viewModel.clearListProduct()
                    }
                }

            }
            else if (it is UiResult.Failure) {
                binding.progress.visibility = View.GONE

                // The server message is parsed as ErrorResponse; any exception, such as malformed
                // JSON or a null message, falls back to the generic dialog, and only that path
                // calls clearListProduct.
                try {
                    val errorResponse = Gson().fromJson(
                        it.detail.messageServer,
                        ErrorResponse::class.java
                    )
                    (activity as StoreOfferActivity).showErrorDialog(errorResponse.message)
                } catch (ex: Exception) {

                    (activity as StoreOfferActivity).showGenericErrorDialog()
                    viewModel.clearListProduct()
                }
            }else
            {
                // Any state other than Loading, Success or Failure also keeps the spinner visible.
                binding.progress.visibility = View.VISIBLE
            }
        }
    }


    fun loadCart()
    {
       // A cart with zero amounts and empty strings is built once per call and handed to the
       // congratulations screen on success.
       val items= Items(0, null, "", null, "")
        val journey= Journey(arrayListOf("",""))
        val cartResponse= CartResponse(arrayListOf(items), 0.0, "", journey)

        viewModel.updateContactFormData.observe(viewLifecycleOwner) {
            if (it == UiResult.Loading) {
                binding.progress.visibility = View.VISIBLE
            }
            else if (it is UiResult.Success) {
                binding.progress.visibility = View.GONE

                val activeLine= OfferManager.getActiveLine()
                AnalyticsEvents.trackNewFtth(
                    requireContext(),
                    activeLine?.segment,
                    "MI2603_commande_confirmee",
                    productName
                )


                // Opens the congratulations screen with espece false, empty strings for the six
                // unnamed arguments and fromForumFtth true.
                StoreOfferActivity.instance.openFelicitationsFragment(
                    espece = false,
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    cart = cartResponse,
                    fromForumFtth = true,
                )
                viewModel.clearListProduct()
            }
            else if (it is UiResult.Failure) {
                binding.progress.visibility = View.GONE

                try {
                    // Same error handling as in observeFormBlocks: parse failure shows the generic
                    // dialog and clears the product list.
                    val errorResponse = Gson().fromJson(
                        it.detail.messageServer,
                        ErrorResponse::class.java
                    )
                    (activity as StoreOfferActivity).showErrorDialog(errorResponse.message)
                } catch (ex: Exception) {

                    (activity as StoreOfferActivity).showGenericErrorDialog()
                    viewModel.clearListProduct()
                }
            }else
            {
                binding.progress.visibility = View.VISIBLE
            }
        }
    }


}
