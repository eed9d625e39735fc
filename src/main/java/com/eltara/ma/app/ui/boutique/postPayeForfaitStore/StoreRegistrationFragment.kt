/*
 * Drives a customer-details form. It prefills identity fields from the scanned response in the
 * arguments, then checks phone, postal code and, in passport mode, address and city as the user
 * types. Submit is enabled only when every required check passes. Passport mode is fixed in
 * onCreate and decides which rows are visible, and row visibility in turn decides which checks
 * count. Submitting builds the client info and requests the terms; the result arrives through
 * cguLiveData and opens the terms sheet with that info. City suggestions come from the store view
 * model and are filtered locally.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.CompoundButton
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.eltara.ma.app.ColorRes
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.baseenums.SIMType
import com.eltara.ma.app.data.models.boutique.infoClient.OcrAddress
import com.eltara.ma.app.data.models.boutique.infoClient.OcrContact
import com.eltara.ma.app.data.models.boutique.infoClient.OcrInfoClient
import com.eltara.ma.app.data.models.boutique.livraison.City
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.data.models.identification.StoreOcrResponse
import com.eltara.ma.app.data.models.store.ProductItemStoreItem
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration.CGFragement
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration.DropdownAdapter
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration.RegistrationViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import analytics.AnalyticsTracker
import app.databinding.SummaryFormBinding
import app.image.ViewUtils
import app.image.handleBackPress
import app.localization.LocalizedMessages
import app.smartlook.setSensitive
import phone.format.PhoneFormatter
import kotlin.math.roundToInt

class StoreRegistrationFragment : Fragment() {
    private lateinit var binding: SummaryFormBinding
    private val registrationViewModel: RegistrationViewModel by viewModels { RegistrationViewModelFactory(this) }
    /**
     * Scanned identity data read from the "ocr_response" argument in onCreate. When it is null,
     * the prefill and the submit-time updates that go through it are skipped.
     */
    private var ocrResponse: StoreOcrResponse? = null

    /**
     * True only when the "identity_type" argument is "PASSPORTETRANGER". It switches row
     * visibility, the phone rule and the contact format built on submit.
     */
    private var isPassport = false
    /**
     * Validity flags written by the text watchers and the city callbacks and combined by
     * updateSubmitState. They start false, so submit begins disabled.
     */
    private var phoneNumberValid = false
    private var postalCodeValid = false
    private var cityValid = false
    /**
     * Built on each submit and read later by showCguSheet when the terms arrive, so it has to be
     * assigned before getCGU is called.
     */
    private var infoClient: OcrInfoClient? = null
    private var addressValid = false
    private var phoneNumberOk = false
    /**
     * One sheet instance is reused across submits; showCguSheet removes it before showing it
     * again.
     */
    val cguFragment = CGFragement()
    /**
     * Null until the cities load succeeds; filtering and selection do nothing before then.
     */
    private var cityAdapter: DropdownAdapter? = null

    private val storeViewModel: StoreViewModel by viewModels { StoreViewModelFactory(this) }
    /**
     * Passport mode shows the city dropdown row and the editable address block and hides the
     * scanned city and address rows; other modes do the reverse. This must run before
     * populateFields and observeCities, which read this visibility.
     */
    private fun setAddressVisibility() {
        if (isPassport) {
            ViewUtils.makeGone(binding.addressLayout)
            ViewUtils.makeGone(binding.rowThree)
            ViewUtils.makeVisible(binding.contentLayout)
            ViewUtils.makeVisible(binding.rowFour)
        } else {
            binding.rowThree.visibility = View.VISIBLE
            binding.rowFour.visibility = View.GONE
            binding.addressLayout.visibility = View.VISIBLE
            binding.contentLayout.visibility = View.GONE
        }
    }

     /**
      * setCityEnabled(true) disables the dropdown, so the field stays locked while loading and is
      * unlocked on success or failure. On success a new adapter built from the loaded list
      * replaces any earlier one.
      */
     fun onCitiesState(y: UiResult<*>) {
        when (y) {
            is UiResult.Loading -> setCityEnabled(true)
            is UiResult.Success<*> -> {
                setCityEnabled(false)

                val cities = y.data as List<City>

                cityAdapter = DropdownAdapter(
                    requireContext(),
                    cities
                )

                binding.dropdownField.setAdapter(cityAdapter)

                binding.dropdownField.isEnabled = true

            }
            is UiResult.Failure -> setCityEnabled(false)
        }
    }

     /**
      * Reads the city at the clicked position, writes its text and marks the city valid before
      * re-evaluating submit. setText also runs the text watcher, which finds an exact match and
      * keeps cityValid true. Clearing focus then closes the popup through onCityFocusChanged.
      */
     fun onCitySelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {

        cityAdapter?.let {

            val selectedCity = it.getItem(position) as City

            binding.dropdownField.setText(selectedCity.toString())

            cityValid = true

            updateSubmitState()

            binding.dropdownField.clearFocus()
        }
    }

    /**
     * On focus the list is filtered now and again after a short delay. On leaving, the popup
     * closes, and any text that does not name a known city is cleared; through the text watcher
     * this leaves cityValid false.
     */
    fun onCityFocusChanged(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            filterCities()
            scheduleCityTextRefresh()
        } else {
            binding.dropdownField.dismissDropDown()
        }

        if (!cityValid && !hasFocus) {
            binding.dropdownField.setText("")
        }
    }

    /**
     * A press inside the already focused field opens the popup if it is closed. The event then
     * goes on to the view's normal touch handling, and true is returned when no view is given.
     */
    fun onCityTouch(v: View?, event: MotionEvent?): Boolean {

        if (event?.action == MotionEvent.ACTION_DOWN) {

            if (binding.dropdownField.isFocused) {

                if (!binding.dropdownField.isPopupShowing) {

                    binding.dropdownField.showDropDown()

                    scheduleCityTextRefresh()
                }
            }
        }

        return v?.onTouchEvent(event) ?: true
    }

     /**
      * Runs for each value of cguLiveData; null falls to the else branch and re-enables submit.
      * While loading, the parent shows its loading state and submit is disabled. On success the
      * terms are stored on the parent before the sheet opens; on failure the hosting activity
      * shows the server message. Both outcomes clear the result in the view model.
      */
     fun onCguResult(y: UiResult<*>?) {
        FirstPostPayForfaitFragment.instance.setLoading(y is UiResult.Loading)
        binding.summaryText.isEnabled = y !is UiResult.Loading

        when (y) {
            is UiResult.Success<*> -> {
                FirstPostPayForfaitFragment.instance.cgu = y.data as CGU
                registrationViewModel.clearCguResult()
                showCguSheet()
            }
            is UiResult.Failure -> {
                (activity as StoreOfferActivity).showError(y.detail.messageServer)
                registrationViewModel.clearCguResult()
            }
            else -> Unit
        }
    }


    /**
     * Phone field: it validates when focus leaves, and clears the error on secondInputLayout when
     * focus returns.
     */
    fun onPhoneFocusChanged(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            validatePhoneNumber(binding.firstEditField.text.toString())
        } else {
            setFieldError(binding.secondInputLayout, false, "")
        }
    }

    /**
     * Address errors live on firstInputLayout; this follows the same pattern as the phone field.
     */
    fun onAddressFocusChanged(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            validateAddress(binding.notesField.text.toString())
        } else {
            setFieldError(binding.firstInputLayout, false, "")
        }
    }

    /**
     * Postal code errors live on notesLayout. Regaining focus only resets its stroke colour to
     * gray_300 and leaves any error text in place.
     */
    fun onPostalCodeFocusChanged(v: View?, hasFocus: Boolean) {
        if (!hasFocus) {
            validatePostalCode(binding.secondEditField.text.toString())
        } else {
            binding.notesLayout.boxStrokeColor =
                ContextCompat.getColor(requireContext(), ColorRes.gray_300)
        }
    }

    /**
     * Keeps exactly one gender box checked. Checking the female box unchecks the male one, whose
     * listener then sees the female box checked and does nothing. Unchecking it while the male box
     * is also unchecked re-checks the male box.
     */
    fun onFemaleToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.secondCheckBox.isChecked = false
        } else if (!binding.secondCheckBox.isChecked) {
            binding.secondCheckBox.isChecked = true
        }
    }

    /**
     * Mirror of onFemaleToggled for the male box.
     */
    fun onMaleToggled(buttonView: CompoundButton?, isChecked: Boolean) {
        if (isChecked) {
            binding.firstCheckBox.isChecked = false
        } else if (!binding.firstCheckBox.isChecked) {
            binding.firstCheckBox.isChecked = true
        }
    }

    /**
     * Pops the parent's child back stack rather than using this fragment's navigation controller.
     */
    fun onBackClick(view: View) {
        FirstPostPayForfaitFragment.instance.childFragmentManager.popBackStack()
    }

    /**
     * Order matters: infoClient is built before getCGU, so showCguSheet has data to pass when the
     * terms arrive. A checked first box means "F"; anything else means "M". In passport mode the
     * typed city and address overwrite the scanned ones, and the response is written back to the
     * arguments. The steps header moves to step two at 90 percent.
     */
    fun onSubmitClick(view: View) {
            logValidateEvent()
            val arguments = arguments ?: Bundle()

            val gender = if (binding.firstCheckBox.isChecked) "F" else "M"
            ocrResponse?.customerInfo?.gender = gender

            if (isPassport) {
                ocrResponse?.address?.city = binding.dropdownField.text?.toString()
                ocrResponse?.address?.address = binding.notesField.text?.toString()
                arguments.putSerializable("ocr_response", ocrResponse)
            }

            val numTlp = binding.firstEditField.text.toString()
            val postalCode = binding.secondEditField.text.toString()
            arguments.putSerializable("phone_number", numTlp)
            arguments.putSerializable("code_postal", postalCode)

            ViewUtils.makeVisible(FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2selected)
            ViewUtils.makeGone(FirstPostPayForfaitFragment.instance.binding.stepsHeader.txt2)
            FirstPostPayForfaitFragment.instance.binding.stepsHeader.progress2.progress = 90

            // Re-reads the response from the arguments only to take its ocrToken; a missing token
            // becomes an empty string.
            val response: StoreOcrResponse? =
                this.arguments?.let {
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                        it.getSerializable("ocr_response", StoreOcrResponse::class.java)
                    } else {
                        @Suppress("DEPRECATION")
                        it.getSerializable("ocr_response") as StoreOcrResponse?
                    }
                }

            // Passport contacts lose spaces, plus signs and a leading "00", so "0033 612345678"
            // becomes "33612345678". Other contacts have their first character replaced by 212, so
            // "0612345678" becomes "212612345678". Only passport mode sends the typed address and
            // city, and a null cart id becomes "".
            infoClient = if (isPassport) {
                OcrInfoClient(
                    checkOcr = true,
                    ocrToken = response?.ocrToken.orEmpty(),
                    address2 = OcrAddress(
                        adress = binding.notesField.text.toString(),
                        city = binding.dropdownField.text.toString()
                    ),
                    contact = OcrContact(if(isPassport) numTlp.replace(" ", "").replace("+", "").removePrefix("00") else "212${numTlp.removeRange(0, 1)}"),
                    cartId = FirstPostPayForfaitFragment.instance.cartId ?: ""
                )
            } else {
                OcrInfoClient(
                    checkOcr = true,
                    ocrToken = response?.ocrToken.orEmpty(),
                    contact = OcrContact(if(isPassport) numTlp.removePrefix("00") else "212${numTlp.removeRange(0, 1)}"),
                    cartId = FirstPostPayForfaitFragment.instance.cartId ?: ""
                )
            }

            registrationViewModel.getCGU()

    }
    /**
     * With a space in the query, a city matches when its whole text starts with the query; without
     * one, any word may match, so "de" matches "Abc Def". The popup is sized for at most four
     * rows, so seven matches give four item heights. selectedPosition is the index of the exact
     * match within the filtered list, or -1 when there is none.
     */
    private fun filterCities() {
        val adapter = cityAdapter ?: return
        val query = binding.dropdownField.text.toString()

        val filtered = adapter.items.filter {

            if (query.contains(" ")) {

                it.toString().startsWith(query, ignoreCase = true)

            } else {

                it.toString().split(" ").any { word ->
                    word.startsWith(query, ignoreCase = true)
                }
            }
        }

        // Matching uses toString, but the exact-match index compares against the lowercased
        // City.name.
        val filteredStrings = filtered.map { (it as City).name.lowercase() }

        binding.dropdownField.dropDownHeight =
            (
                resources.getDimension(Dimen.dropdown_item_height)
                        * minOf(filteredStrings.size, 4)
            ).roundToInt()

        adapter.selectedPosition = filteredStrings.indexOf(query.lowercase())
    }

    /**
     * Phone and postal code always count. The address counts only while contentLayout is shown,
     * and then must be valid and non-empty; the city counts only while rowFour is shown. For
     * example, in non-passport mode a valid phone plus "20000" enables submit.
     */
    private fun updateSubmitState() {

        val isOtherFieldsValid =
            phoneNumberValid &&
                    postalCodeValid &&
                    phoneNumberOk

        val isAddressValid =
            if (binding.contentLayout.isVisible)
                addressValid && !binding.notesField.text.isNullOrEmpty()
            else
                true

        val isCityValid = if (binding.rowFour.isVisible) cityValid else true
        val enabled = isOtherFieldsValid && isAddressValid && isCityValid
        if (enabled) {
            setSubmitEnabled()
        } else {
            setSubmitDisabled()
        }
    }

    /**
     * The disabled look uses the transparent gradient background; setSubmitEnabled swaps back to
     * the other gradient.
     */
    private fun setSubmitDisabled() {
        binding.summaryText.isEnabled = false
        binding.summaryText.background =
            ContextCompat.getDrawable(
                requireContext(),
                DrawableIds.transparent_gradient_deep_purple_bg
            )
    }

    private fun setSubmitEnabled() {
        binding.summaryText.isEnabled = true
        binding.summaryText.background =
            ContextCompat.getDrawable(
                requireContext(),
                DrawableIds.gradient_deep_purple_bg
            )
    }

    /**
     * Hiding turns error display off and also sets the error text to an empty string.
     */
    private fun setFieldError(layout: TextInputLayout, show: Boolean, message: String) {
        layout.isErrorEnabled = show
        layout.error = if (show) message else ""
    }

    /**
     * An empty value gets the app_sub_err_006 message and any other case gets app_sub_err_013,
     * shown on secondInputLayout. If the lookup returns null nothing changes, so an earlier error
     * stays.
     */
    private fun setCityFieldError(show: Boolean, empty: Boolean) {
        val message = when {
            empty -> LocalizedMessages.lookupErrorMessage("app_sub_err_006")
            isPassport -> LocalizedMessages.lookupErrorMessage("app_sub_err_013")
            else -> LocalizedMessages.lookupErrorMessage("app_sub_err_013")
        }
        message?.let {
            setFieldError(binding.secondInputLayout, show, it)
        }
    }
    /**
     * The flag is inverted: true disables the dropdown and false enables it.
     */
    private fun setCityEnabled(show: Boolean) {
        binding.dropdownField.isEnabled = !show
    }

    /**
     * Passes true to setSensitive on each form section.
     */
    private fun applyFieldLayouts() {
            binding.sectionLayout.setSensitive(true)
            binding.buttonsLayout.setSensitive(true)
            binding.rowThree.setSensitive(true)
            binding.addressLayout.setSensitive(true)
            binding.bottomLayout.setSensitive(true)
            binding.deliveryText.setSensitive(true)
            binding.rowSeven.setSensitive(true)
            binding.detailsLayout.setSensitive(true)
            binding.fourthLayout.setSensitive(true)
            binding.rowFour.setSensitive(true)
            binding.contentLayout.setSensitive(true)
    }

    /**
     * The observer is always attached, but cities load only when the dropdown row is visible,
     * which happens only in passport mode, and the field stays disabled until loading ends.
     * Outside that mode the city is simply marked valid.
     */
    private fun observeCities() {
        storeViewModel.citiesAdslData.observe(viewLifecycleOwner) { y -> onCitiesState(y) }

        if (binding.rowFour.isVisible) {

            binding.dropdownField.isEnabled = false

            storeViewModel.loadCitiesAdsl()

            binding.dropdownField.addTextChangedListener(object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                // Every edit re-filters and re-checks the text against the loaded list, so typing
                // over a picked city invalidates it until the text matches again. Before the list
                // loads, cityValid is left unchanged.
                override fun afterTextChanged(s: Editable?) {

                    filterCities()

                    cityAdapter?.let {

                        val query = s.toString()

                        // the city is valid only when the text matches one of the cities
                        val exists = it.items.any {
                            it.toString().equals(query, ignoreCase = true)
                        }

                        cityValid = exists
                    }

                    updateSubmitState()
                }
            })

            binding.dropdownField.setOnItemClickListener { parent, view, position, id ->
                onCitySelected(parent, view, position, id)
            }

            binding.dropdownField.setOnFocusChangeListener { v, hasFocus ->
                onCityFocusChanged(v, hasFocus)
            }

            binding.dropdownField.setOnTouchListener { v, event ->
                onCityTouch(v, event)
            }

        } else {

            cityValid = true
        }
    }

    /**
     * The scanned city and address are written only into rows that setAddressVisibility left
     * visible. A gender of "M" checks the male box; any other value, including null, checks the
     * female box. This runs before setupClickListeners, so the exclusion listeners do not fire
     * here.
     */
    private fun populateFields() {
        binding.actionFive.text = ocrResponse?.customerInfo?.familyName
        binding.actionFour.text = ocrResponse?.customerInfo?.legalName

        if (binding.rowThree.isVisible)
            binding.actionThree.text = ocrResponse?.address?.city

        if (binding.addressLayout.isVisible)
            binding.notesHint.text = ocrResponse?.address?.address

        binding.actionTwo.text = ocrResponse?.identification?.typeIdentity
        binding.actionOne.text = ocrResponse?.identification?.identityNumber

        when (ocrResponse?.customerInfo?.gender) {
            "M" -> binding.secondCheckBox.isChecked = true
            else -> binding.firstCheckBox.isChecked = true
        }
    }

    /**
     * Order matters: submit starts disabled, and visibility is settled before the prefill and city
     * loading read it. The focus listeners and the postal filter are attached last.
     */
    private fun setupViews() {
        setSubmitDisabled()
        applyFieldLayouts()
        setAddressVisibility()
        populateFields()
        observeCities()
        setupTextWatchers()
        setupClickListeners()
        updatePhoneHint()
        addAddressTextWatcher()
        binding.firstEditField.onFocusChangeListener = FirstEditFieldFocusListener()
        binding.notesField.onFocusChangeListener = NotesFieldFocusListener()
        binding.secondEditField.onFocusChangeListener = SecondEditFieldFocusListener()
        setPostalCodeFilter()
    }

    /**
     * Focus listeners for the phone (firstEditField), address (notesField) and postal code
     * (secondEditField) fields; each forwards to the matching handler.
     */
    private inner class FirstEditFieldFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            this@StoreRegistrationFragment.onPhoneFocusChanged(v, hasFocus)
        }
    }

    private inner class NotesFieldFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            this@StoreRegistrationFragment.onAddressFocusChanged(v, hasFocus)
        }
    }

    private inner class SecondEditFieldFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            this@StoreRegistrationFragment.onPostalCodeFocusChanged(v, hasFocus)
        }
    }

    /**
     * The first check box is female and the second is male; loadingLayout acts as the back button
     * and summaryText as submit.
     */
    private fun setupClickListeners() {
        binding.firstCheckBox.setOnCheckedChangeListener(FemaleCheckBoxChangeListener())
        binding.secondCheckBox.setOnCheckedChangeListener(MaleCheckBoxChangeListener())

        binding.loadingLayout.setOnClickListener(BackClickHandler())

        binding.summaryText.setOnClickListener(SubmitClickHandler())

    }

    private inner class MaleCheckBoxChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            this@StoreRegistrationFragment.onMaleToggled(buttonView, isChecked)
        }
    }

    private inner class FemaleCheckBoxChangeListener : CompoundButton.OnCheckedChangeListener {
        override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
            this@StoreRegistrationFragment.onFemaleToggled(buttonView, isChecked)
        }
    }

    private inner class BackClickHandler : View.OnClickListener {
        override fun onClick(v: View) {
            this@StoreRegistrationFragment.onBackClick(v)
        }
    }

    private inner class SubmitClickHandler : View.OnClickListener {
        override fun onClick(v: View) {
            this@StoreRegistrationFragment.onSubmitClick(v)
        }
    }

    /**
     * Removes the sheet in case it is still attached. Then, only when infoClient exists, it passes
     * that as "clientInfo" in the arguments and shows the sheet if it is not already added.
     */
    private fun showCguSheet() {
        requireActivity().supportFragmentManager.beginTransaction().remove(cguFragment).commit()
        infoClient?.let {

            val args = arguments ?: Bundle()
            args.putSerializable("clientInfo", it)
            cguFragment.arguments = args

            activity?.let { activity ->
                if (!cguFragment.isAdded) {
                    cguFragment.show(activity.supportFragmentManager, "ModalBottomSheet")
                }
            }
        }
    }


    /**
     * Valid when the address block is hidden or the text has at least five characters, so "12 r"
     * fails and "12 rue" passes. Empty text never shows an error; non-empty text uses
     * app_acqu_esim_type_028 formatted with 5.
     */
    private fun validateAddress(s: String) {
        addressValid = !binding.contentLayout.isVisible || s.length >= 5
        val message =
            if (s.isEmpty()) LocalizedMessages.lookupErrorMessage("app_sub_err_007")
            else LocalizedMessages.lookupErrorMessage("app_acqu_esim_type_028")?.format(5)
        message?.let {
            setFieldError(binding.firstInputLayout, !(addressValid || s.isEmpty()), it)
        }
    }

    /**
     * Passport numbers lose spaces and plus signs, then go to PhoneFormatter, so "+33 6 12 34 56
     * 78" is tested as "33612345678". Other numbers must match PreferencesHolder.phoneRegex and be
     * exactly ten characters. An error shows only for a non-empty invalid value.
     */
    private fun validatePhoneNumber(s: String): Boolean {
        val valid = if (isPassport) {
            val numTlp = s.replace(" ", "")
                .replace("+", "")
            PhoneFormatter.isValidInternationalPhone(numTlp)
        } else {
            PreferencesHolder.phoneRegex.matches(s) && s.length == 10
        }
        setCityFieldError(!valid && s.isNotEmpty(), s.isEmpty())
        return valid
    }

    /**
     * Requires exactly five digits, so "2000" and "2000a" fail and "20000" passes. Only non-empty
     * invalid text shows the error; empty text clears it but still returns false.
     */
    private fun validatePostalCode(s: String): Boolean {
        val valid: Boolean = s.length == 5 && s.matches(Regex("\\d+"))

        if (!valid && s.isNotEmpty()) {
            LocalizedMessages.lookupErrorMessage("app_sub_err_017")?.let {
                setFieldError(binding.notesLayout, true, it)
            }
        } else {
            binding.notesLayout.isErrorEnabled = false
            binding.notesLayout.error = null
        }
        return valid
    }

    /**
     * Runs refreshCityText once, 200 ms later on the main thread.
     */
    private fun scheduleCityTextRefresh() {
        android.os.Handler(android.os.Looper.getMainLooper()).postDelayed({
            refreshCityText()
        }, 200)
    }

    // sets the same text again with filtering so the dropdown is refreshed
    private fun refreshCityText() {

        val currentText = binding.dropdownField.text

        binding.dropdownField.setText(currentText, true)

        // After the text is reset, the cursor is placed back at the end.
        binding.dropdownField.setSelection(binding.dropdownField.text.length)
    }
    /**
     * Passport mode uses the app_acqu_esim_type_023 hint and other modes app_acqu_esim_type_022.
     */
    private fun updatePhoneHint() {
        binding.firstEditField.hint =
            if (isPassport) LocalizedMessages.findMessage("app_acqu_esim_type_023")
            else LocalizedMessages.findMessage("app_acqu_esim_type_022")
    }

    /**
     * Caps input at five characters and drops any non-digit from each inserted chunk, so
     * validatePostalCode can only fail on length.
     */
    private fun setPostalCodeFilter() {
        binding.secondEditField.filters = arrayOf<InputFilter>(
            InputFilter.LengthFilter(5),
            InputFilter { source, _, _, _, _, _ ->
                // keeps only the digits of the input
                source?.filter { it.isDigit() }
            }
        )
    }

    /**
     * One watcher serves both the phone and the postal code. It tells them apart by identity,
     * since the Editable passed in is the phone field's own text object.
     */
    private fun setupTextWatchers() {
        val watcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                if (s === binding.firstEditField.text) {
                    phoneNumberOk = validatePhoneNumber(s.toString())
                    phoneNumberValid = phoneNumberOk
                } else {
                    postalCodeValid = validatePostalCode(s.toString())
                }
                updateSubmitState()
            }
        }
        binding.firstEditField.addTextChangedListener(watcher)
        binding.secondEditField.addTextChangedListener(watcher)
        binding.notesField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                validateAddress(s.toString())
                updateSubmitState()
            }
        })
    }

    private fun addAddressTextWatcher() {
        binding.notesField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable) {
                validateAddress(s.toString())
                updateSubmitState()
            }
        })
    }

    /**
     * requireParentFragment throws when this fragment has no parent, so it must be hosted as a
     * child. Passport mode and the scanned response are read here, before any view exists, so
     * setupViews can rely on them. On API 33 and later the typed getSerializable overload is used.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireParentFragment().handleBackPress()
        isPassport =
            arguments?.getString("identity_type") == "PASSPORTETRANGER"

        ocrResponse =
            arguments?.let {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    it.getSerializable("ocr_response", StoreOcrResponse::class.java)
                } else {
                    @Suppress("DEPRECATION")
                    it.getSerializable("ocr_response") as StoreOcrResponse?
                }
            }
    }

    /**
     * The product name comes from the "PARAM_STORE_CART_PRODUCT" argument and falls back to an
     * empty string. The document type is the "document_id" argument, or null if absent.
     */
    private fun logValidateEvent() {
        val arguments = arguments
        val productName =
            arguments?.let {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
                    it.getSerializable("PARAM_STORE_CART_PRODUCT", ProductItemStoreItem::class.java)
                else @Suppress("DEPRECATION")
                it.getSerializable("PARAM_STORE_CART_PRODUCT") as ProductItemStoreItem?
            }?.productName
        val bundle =
            AnalyticsEvents.buildEventBundle(
                context = requireContext(),
                cleParcours = getString(StringResources.PSP_MI000),
                offerName = productName.orEmpty(),
                offerType = "mobile",
                subscriptionType = "Primo-souscription",
                typeSim = SIMType.ESIM.type.lowercase(),
                documentType = arguments?.getString("document_id")
            )
        AnalyticsTracker.logEvent("MI007_Valider_donnees", bundle)
    }

    /**
     * Inflates the form through data binding. binding is lateinit, so every view-touching method
     * depends on this having run.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_store_registration, container, false)
        return binding.root
    }

    /**
     * Removing first keeps the callback registered once, tied to this fragment's lifecycle,
     * however often the fragment resumes.
     */
    override fun onResume() {
        super.onResume()

        backCallback.remove()
        activity?.onBackPressedDispatcher?.addCallback(
            this,
            backCallback
        )
    }

    /**
     * Enabled from creation; back presses navigate up through the navigation controller.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            findNavController().navigateUp()
        }
    }
    /**
     * Pan mode keeps the window from resizing when the keyboard opens. The terms observer is
     * attached only after the views are set up.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setupViews()
        registrationViewModel.cguLiveData.observe(viewLifecycleOwner) { y -> onCguResult(y) }
    }

    companion object

}
