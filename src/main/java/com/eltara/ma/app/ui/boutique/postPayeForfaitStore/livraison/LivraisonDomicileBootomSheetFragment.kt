/*
 * Shows a bottom sheet form for a home delivery address: a five-digit numeric postal code, a
 * free-text field of up to 120 characters, and a city picker filled from the "cities" argument.
 * onCreateView reads the arguments, then initViews wires input filters, listeners and the city
 * adapter. Each field's text watcher sets its own validity flag and stored text, then
 * updateConfirmButton enables submit only when all three flags hold. Focus listeners show
 * localized errors when an invalid field loses focus. Submit logs an analytics event chosen by the
 * "PARAM_STORE" argument, hands the address to LivraisonFragment.getFragment(), and closes the
 * sheet.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore.livraison

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.InputFilter
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.Dimen
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.design.baseenums.SIMType
import com.eltara.ma.app.data.models.store.cart.CartResponse
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.registration.DropdownAdapter
import com.eltara.ma.app.util.AnalyticsEvents
import analytics.AnalyticsTracker
import app.smartlook.setSensitive
import androidx.core.content.ContextCompat
import app.image.ViewUtils
import app.databinding.DropdownFormBinding
import kotlin.math.roundToInt
import app.localization.LocalizedMessages

class LivraisonDomicileBootomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Set from "PARAM_STORE" in onCreateView and read only on submit; null or unmatched values
     * skip every analytics branch, but the address is still applied.
     */
    private var storeType: String? = null
    /**
     * Captured from the dialog window in onCreateView and written back in onDestroy; it stays
     * null, and nothing is restored, if no window exists at capture time.
     */
    private var savedSoftInputMode: Int? = null

     /**
      * Each flag is written only by its field's text watcher and read by updateConfirmButton and
      * the focus listeners; entrepriseText and codeText stay empty while their flag is false,
      * whereas cityText always holds the raw input.
      */
     var entrepriseValid = false
     var cityValid = false
     var codeValid = false
     var entrepriseText = ""
     var cityText = ""
     var codeText = ""

    private lateinit var binding: DropdownFormBinding
    /**
     * The same list instance is handed to citiesAdapter, so it is cleared and refilled in place in
     * onCreateView rather than replaced; filterCityList builds a new list and leaves this one
     * whole.
     */
    private val cities: MutableList<String> = mutableListOf()
    lateinit var citiesAdapter: DropdownAdapter

   /**
    * Requires binding to be inflated first, since every setup method reads it; citiesAdapter is
    * assigned before any listener can fire.
    */
   private fun initViews() {

       binding.secondInputLayout.setSensitive(true)
       binding.firstInputLayout.setSensitive(true)
       binding.thirdInputLayout.setSensitive(true)


        setupClickListeners()
        setupFocusListeners()
        setupTextWatchers()
        setupTouchListeners()


       citiesAdapter = DropdownAdapter(requireContext(),cities)
       binding.editville.setAdapter(citiesAdapter)

       // removes Arabic characters from the typed text
       val filter = InputFilter { source, start, end, dest, dstart, dend ->
           source?.filter { !it.isArabicLetter() }
       }
       // Filters run in array order, so the length cap of 5 applies before the character filter; 5
       // is the same length codeValid demands in the text watcher.
       binding.firstInputField.filters = arrayOf(InputFilter.LengthFilter(5), filter)
       binding.firstInputField.inputType = InputType.TYPE_CLASS_NUMBER
       // The 120 cap matches the 1..120 range checked for entrepriseValid, so only an empty field
       // can fail that check.
       binding.secondInputField.filters = arrayOf(InputFilter.LengthFilter(120), filter)
       binding.secondInputField.inputType = InputType.TYPE_CLASS_TEXT
       // The city gets no length cap, because cityValid already requires an exact match with a
       // listed city.
       binding.editville.filters = arrayOf( filter)
    }

   private fun setupClickListeners() {
        with(binding) {

            backButton.setOnClickListener {
                dismiss()
            }

           divider.setOnClickListener {
                dismiss()
            }

            // Choosing a suggestion replaces the field text, which also runs the city text watcher
            // and sets cityValid.
            editville.setOnItemClickListener { parent, view, position, id ->
                ViewUtils.hideKeyboard(editville)
            }

            submitText.setOnClickListener {
               // Only the analytics differ per store type; every branch then falls through to the
               // same address hand-off below.
               when(storeType) {
                   "storeIdar" -> {
                       // Both lookups re-read the "cart" argument; a missing cart or item yields
                       // an empty product name, while a missing option item yields "Sans".
                       val productName = arguments?.getSerializable("cart")?.let {
                           (it as CartResponse).items?.firstOrNull { it.productTypeName == "idar" }?.productName
                       }.orEmpty()

                       val productOption= arguments?.getSerializable("cart")?.let {
                           (it as CartResponse).items?.firstOrNull { it.productTypeName == "box-et-routeur" }?.productName
                       } ?: "Sans"

                       val bundle = AnalyticsEvents.buildEventBundle(
                           context= requireContext(),
                           cleParcours = getString(StringResources.IDAR_MI100),
                           offerName = productName,
                           offerType = "i-dar",
                           subscriptionType = "Primo-souscription",
                           segment =productOption)
                       AnalyticsTracker.logEvent("MI109_Valider_adresse",bundle)
                       AnalyticsEvents.trackAdjustEvent("tn896p")
                   }

                   "storeForfaitPostpaid" -> {
                       // Takes the first cart item whose type name is "mobile-offer"; the document
                       // type comes from the "document_id" argument and may be null.
                       val productName = arguments?.getSerializable("cart")?.let {
                           (it as CartResponse).items?.firstOrNull { it.productTypeName == "mobile-offer" }?.productName
                       }.orEmpty()
                        val bundle = AnalyticsEvents.buildEventBundle(
                           context= requireContext(),
                           cleParcours = getString(StringResources.PSP_MI000),
                           offerName = productName,
                           offerType = "mobile",
                           subscriptionType = "Primo-souscription",
                            typeSim = SIMType.SIM.type.lowercase(), documentType = arguments?.getString("document_id"))
                       AnalyticsTracker.logEvent("MI010_Valider_adresse",bundle)
                       AnalyticsEvents.trackAdjustEvent("ie6o2a")
                   }
                   "storeAdsl" ->{
                       AnalyticsEvents.trackAdjustEvent("o8buwl")
                       AnalyticsEvents.buildMinimalBundle(
                           requireContext(), parcours =
                               "MI2309_valider_adresse" )
                   }
                    "storeFtth"-> AnalyticsEvents.trackAdjustEvent("whc4yl")

               }
                // Does nothing when getFragment() returns null. The button is only enabled once
                // all three fields are valid.
                LivraisonFragment.getFragment()?.applyNewAddress(cityText, codeText, entrepriseText)
                // Runs after the hand-off, so the parent already holds the new address when the
                // sheet closes.
                dismiss()
            }
        }
    }

   /**
    * A tap reopens the keyboard only when the field already has focus and its popup is closed; the
    * event is then still passed to the view's own onTouchEvent, and that result is returned, so
    * cursor placement and normal touch handling keep working.
    */
   fun setupTouchListeners() {
        with(binding) {
            editville.setOnTouchListener { view, event ->
                if (event.action == MotionEvent.ACTION_DOWN) {
                    if (editville.isFocused) {
                        if (!editville.isPopupShowing) {
                            ViewUtils.showKeyboard(editville)
                            scheduleCityTextRestore()
                        }
                    }
                }
                view.onTouchEvent(event)
            }


            // On focus it resizes the dropdown and schedules the popup refresh; losing focus with
            // an invalid city clears the text.
            editville.setOnFocusChangeListener { _, hasFocus ->
                thirdInputLayout.isSelected = hasFocus
                thirdInputLayout.isErrorEnabled = !cityValid && !hasFocus

                if (hasFocus) {
                    filterCityList()
                    scheduleCityTextRestore()
                }

                if (!cityValid && !hasFocus) {
                    // Clearing the text runs the city watcher again, which sets cityValid to false
                    // and cityText to "".
                    editville.setText("")
                    thirdInputLayout.error =
                        if (editville.text.isNotEmpty()) {
                            LocalizedMessages.lookupErrorMessage("app_sub_err_015")
                        } else   LocalizedMessages.lookupErrorMessage("app_sub_err_016")

                } else {
                    thirdInputLayout.error = ""

                }
            }
        }
    }

    fun setupFocusListeners() {
        with(binding) {
            // The error is shown only while the field is unfocused and invalid; regaining focus
            // clears it.
            secondInputField.setOnFocusChangeListener { view, hasFocus ->

                secondInputLayout.isErrorEnabled = !entrepriseValid && !hasFocus


                if (!entrepriseValid && !hasFocus) {
                    secondInputLayout.error =
                        LocalizedMessages.lookupErrorMessage("app_sub_err_007")
                } else {
                    secondInputLayout.error = ""
                }
            }

            firstInputField.setOnFocusChangeListener { _, hasFocus ->
                firstInputLayout.isErrorEnabled = !codeValid && !hasFocus

                if (!codeValid && !hasFocus) {
                    // An empty field gets "app_sub_err_008", and a partial code such as "123" gets
                    // "app_sub_err_017".
                    firstInputLayout.error = when {
                        firstInputField.text.isNullOrEmpty() ->
                            LocalizedMessages.lookupErrorMessage("app_sub_err_008")
                        else ->
                            LocalizedMessages.lookupErrorMessage("app_sub_err_017")
                    }
                } else {
                    firstInputLayout.error = ""
                }
            }
        }

    }

    fun setupTextWatchers() {
        with(binding) {
            secondInputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // Length is checked before trimming, so for "  ab " the flag is true and the
                    // stored text is "ab".
                    entrepriseValid = s.length in 1..120
                    entrepriseText = if(entrepriseValid)s.toString().trim() else ""
                    updateConfirmButton()
                }
            })

            firstInputField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

                override fun afterTextChanged(s: Editable) {
                    // With the cap and the numeric input type, "2000" is invalid and "20000" is
                    // valid.
                    codeValid = s.length == 5
                    codeText = if(codeValid) s.toString().trim() else ""
                    updateConfirmButton()
                }
            })

            editville.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable?) {
                    filterCityList()
                    // The match is exact and case-sensitive, unlike the case-insensitive matching
                    // in filterCityList, so "paris" is invalid if the list holds "Paris".
                    cityValid = cities.any {
                        it == s.toString()
                    }
                    cityText = s.toString()
                    updateConfirmButton()

                }
            })

        }
    }
    /**
     * After 200 ms on the main thread, it sets the same text again with filtering on (second
     * argument true) so the suggestion popup is recomputed, then puts the cursor at the end.
     */
    private fun scheduleCityTextRestore() {
        Handler(Looper.getMainLooper()).postDelayed({
            binding.editville.setText(binding.editville.text, true)
            binding.editville.setSelection(binding.editville.text.length)
        }, 200)
    }
    /**
     * Returns the same style that onCreate passes to setStyle.
     */
    override fun getTheme(): Int {

        return StyleResources.dialogStyle
    }

     /**
      * Input containing a space must equal a whole entry, and input without one must equal any
      * single word of an entry, ignoring case in both cases. With entries "Old Town" and "Town",
      * typing "town" matches both, while "old town" matches only the first.
      */
     fun filterCityList(){
        cities.filter { item ->
           if(binding.editville.text.toString().contains(" "))
               item.equals(binding.editville.text.toString(), ignoreCase = true)
           else {
               val words = item.split(" ")
               words.any { word ->
                   word.equals(binding.editville.text.toString(), ignoreCase = true)
               }
           }
        }.let { filtered ->

            binding.editville.dropDownHeight = (resources.getDimension(Dimen.dropdown_item_height)*(minOf(filtered.count(),4))).roundToInt()

            (citiesAdapter).selectedPosition = filtered.indexOf(binding.editville.text.toString())
        }
    }

    /**
     * Fitting to contents and starting expanded opens the whole form at once instead of at a peek
     * height.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): android.app.Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Configure le BottomSheet immédiatement après création
        if (dialog is BottomSheetDialog) {
            dialog.behavior.apply {
                isFitToContents = true
                state = BottomSheetBehavior.STATE_EXPANDED
            }
        }
        return dialog
    }

    // Arabic letters and Arabic-Indic digits
    private fun Char.isArabicLetter(): Boolean {
        return "\u06a4\u0623\u0622\u063a\u0638\u0636\u0630\u062e\u062b\u062a\u0634\u0631\u0642\u0635\u062c\u0641\u0639\u0633\u0646\u0645\u0644\u0629\u0649\u0643\u064a\u0637\u0626\u0621\u0624\u062d\u0632\u0648\u0647\u062f\u0628\u0627\u0625\u06a5\u06a2\u067e\u0660\u0661\u0662\u0663\u0664\u0665\u0666\u0667\u0668\u0669"
            .contains(this, ignoreCase = true)
    }

  /**
   * Both the drawable and the enabled state follow the three flags together; if the fragment is
   * detached, context is null and the background becomes null.
   */
  fun updateConfirmButton() {
        if (entrepriseValid && cityValid && codeValid) {
            (binding.submitText).background =
                context?.let { ContextCompat.getDrawable(it, DrawableIds.gradient_deep_purple_bg) }
            (binding.submitText as View).isEnabled = true
        } else {
            (binding.submitText).background =
                context?.let { ContextCompat.getDrawable(it, DrawableIds.transparent_gradient_deep_purple_bg) }
            (binding.submitText as View).isEnabled = false
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must be called here, before the dialog is created.
        setStyle(DialogFragment.STYLE_NO_FRAME, StyleResources.dialogStyle)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.fragment_livraion_domicile_bootom_sheet, container, false)

        // Clearing first keeps a recreated view from adding the same cities a second time.
        cities.clear()
        arguments?.let {
            storeType = it.getString("PARAM_STORE")
            val arrayList = it.getStringArrayList("cities")
            if (arrayList != null) {
                cities.addAll(arrayList)
            }
        }

        // The mode is read after the dialog exists, so it captures the window's setting before
        // this form's fields take focus.
        savedSoftInputMode = dialog?.window?.attributes?.softInputMode
        initViews()
        return binding.root
    }

    /**
     * Restores the soft input mode captured in onCreateView, if one was captured.
     */
    override fun onDestroy() {
        super.onDestroy()
        savedSoftInputMode?.let { mode ->
            dialog?.window?.setSoftInputMode(mode)
        }
    }
}
