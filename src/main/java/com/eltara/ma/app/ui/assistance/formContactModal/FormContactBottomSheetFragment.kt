/*
 * Shows a bottom-sheet contact form, fills it from the selected line of the stored profile, and
 * sends the typed request through AssistanceViewModel. onCreateView inflates the binding and calls
 * setupViews, which picks the matching line in setupLines, fills the product spinner and wires
 * click listeners to the companion's handlers. A submit click logs an analytics event and builds
 * the request in sendContactRequest. It then observes the view model's contactUs result in
 * handleState, which toggles the loading bar and either swaps containers or shows an error popup.
 * selectedLine, productItems and isClientMode carry state from setup to submit.
 */
package com.eltara.ma.app.ui.assistance.formContactModal

import app.analytics.AnalyticsLogger
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.GsonBuilder
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.assistance.ContactUsRequest
import com.eltara.ma.app.data.models.assistance.ContactUsRequestG
import com.eltara.ma.app.data.models.assistance.product.ProductItem
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.assistance.AssistanceViewModel
import com.eltara.ma.app.util.AppState
import app.databinding.FormBinding2
import retrofit2.Response
import app.di.getAppComponent
import app.localization.LocalizedMessages
import logging.Logger
import app.productspinner.ProductSpinnerAdapter
import analytics.AnalyticsTracker

class FormContactBottomSheetFragment : BottomSheetDialogFragment() {

    lateinit var binding: FormBinding2
    /**
     * Set by setupLines to the last profile line whose mdn equals the selected offer name. It
     * stays null when no line matches or onboarding is done, and sendContactRequest then takes the
     * non-B2B2C path.
     */
    private var selectedLine: Line? = null
    private val logTag = "FormContactBottomSheet"

    /**
     * Spinner rows in fixed order: fixed line, mobile, internet. sendContactRequest reads the
     * title at the spinner's selected position, so this list and the adapter must keep the same
     * order.
     */
    private val productItems = mutableListOf<ProductItem>()

    /**
     * True once AppState reports onboarding done; it is read only on submit, to choose which
     * analytics call is made.
     */
    private var isClientMode = false

    companion object {

        fun onCancelClicked(formContactBottomSheetFragment: FormContactBottomSheetFragment, view: View) {
            formContactBottomSheetFragment.dismiss()
        }

        fun onDismissClicked(formContactBottomSheetFragment: FormContactBottomSheetFragment, view: View) {
            formContactBottomSheetFragment.dismiss()
        }

        /**
         * Logs the form-send event, through AnalyticsTracker with a Client connexion_mode in
         * client mode and otherwise through AnalyticsLogger. It then sends the request and starts
         * observing its result; observation starts even when sendContactRequest returns early.
         */
        fun onSubmitClicked(formContactBottomSheetFragment: FormContactBottomSheetFragment, view: View) {
            val bundle = Bundle()
            if (formContactBottomSheetFragment.isClientMode) {
                bundle.putString("connexion_mode", "Client")
                bundle.putString(formContactBottomSheetFragment.requireContext().getString(StringResources.fire_base_cle_parcours),
                    formContactBottomSheetFragment.getString(StringResources.P015_M915)
                )
                AnalyticsTracker.logEvent("M911_As_envoi_formulaire", bundle)
            } else {
                AnalyticsLogger.sendEvent(
                    bundle,
                    formContactBottomSheetFragment.requireContext(),
                    formContactBottomSheetFragment.getString(StringResources.P015_M915), "M911_As_envoi_formulaire")
            }
            formContactBottomSheetFragment.sendContactRequest()
            formContactBottomSheetFragment.observeViewModel()
        }

        fun onBackClicked(formContactBottomSheetFragment: FormContactBottomSheetFragment, view: View) {
            formContactBottomSheetFragment.dismiss()
        }

        /**
         * Maps the contactUs state onto the UI. A Success carrying HTTP 204 is in 200 until 300
         * and swaps nameContainer for formContainer, while a 302 or 500 falls to the error popup.
         * Success data must be a retrofit Response or the cast throws. Every branch except Loading
         * hides the loading bar and calls resetContactUs, and a null state matches no branch.
         */
        private fun handleState(formContactBottomSheetFragment: FormContactBottomSheetFragment, state: UiResult<*>?) {
            if (state is UiResult.Success) {
                val isSuccessRange = 200 until 300
                val code = (state.data as Response<*>).code()

                if (code in isSuccessRange) {
                    formContactBottomSheetFragment.binding.loadingBar.visibility = View.GONE
                    formContactBottomSheetFragment.viewModel.resetContactUs()
                    // Hide the name container
                    formContactBottomSheetFragment.binding.nameContainer.visibility = View.GONE

                    // Show the success container
                    formContactBottomSheetFragment.binding.formContainer.visibility = View.VISIBLE

                } else {
                    formContactBottomSheetFragment.binding.loadingBar.visibility = View.GONE
                    (formContactBottomSheetFragment.activity as MainActivity).showErrorPopup("generic_exception")
                    formContactBottomSheetFragment.viewModel.resetContactUs()
                }

                Logger.tag("0000").debug("initComponent: %s", code)
            } else if (state is UiResult.Failure) {
                formContactBottomSheetFragment.binding.loadingBar.visibility = View.GONE
                (formContactBottomSheetFragment.activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                formContactBottomSheetFragment.viewModel.resetContactUs()
            } else if (state == UiResult.Loading) {
                formContactBottomSheetFragment.binding.loadingBar.visibility = View.VISIBLE
            }
        }

        /**
         * Run from the dialog's show listener; it forces the Material sheet to fully expanded
         * instead of its peek height. If the design_bottom_sheet view is absent, nothing changes.
         */
        private fun expandBottomSheet(di: DialogInterface) {
            val dialog = di as BottomSheetDialog
            val bottomSheet = dialog.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                val behaviour = com.google.android.material.bottomsheet.BottomSheetBehavior.from(bottomSheet)
                behaviour.state = com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * Needs binding to be set, so onCreateView calls it right after inflating. Each findMessage
     * result is forced non-null, so a missing message key throws here.
     */
    private fun setupViews() {
        MainActivity.activityInstance.stopHandler()
        setupLines()
        productItems.add(
            ProductItem(DrawableIds.ic_fix,
                LocalizedMessages.findMessage("app_w_633")!!
            )
        )
        productItems.add(
            ProductItem(DrawableIds.ic_mobile_s,
                LocalizedMessages.findMessage("app_w_631")!!
            )
        )
        productItems.add(
            ProductItem(DrawableIds.ic_internet,
                LocalizedMessages.findMessage("app_w_632")!!
            )
        )
        // adapter is null when the fragment has no activity, and the listener then ignores
        // selections.
        val adapter = activity?.let { ProductSpinnerAdapter(it, productItems) }
        binding.regionSpinner.adapter = adapter
        binding.regionSpinner.onItemSelectedListener = object : android.widget.AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: android.widget.AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // position is the selected index
                adapter?.setSelectedIndex(position)
            }
            override fun onNothingSelected(parent: android.widget.AdapterView<*>?) {}
        }
        // click listeners
        binding.backButton.setOnClickListener { onCancelClicked(this@FormContactBottomSheetFragment, it) }
        binding.toolbarLayout.setOnClickListener { onDismissClicked(this@FormContactBottomSheetFragment, it) }
        binding.headerText.setOnClickListener { onSubmitClicked(this@FormContactBottomSheetFragment, it) }
        binding.submitLabel.setOnClickListener { onBackClicked(this@FormContactBottomSheetFragment, it) }

    }

    /**
     * Builds the request from the form and hands it to viewModel.callGetContactUs. When onboarding
     * is done, it shows a generic error popup and sends nothing.
     */
    private fun sendContactRequest() {
        val gson = GsonBuilder().create()
        var accessToken: String? = ""
        if (AppState.getOnboardingDone()) {
            (activity as MainActivity).showErrorPopup("generic_exception")
            return
        }

        val offerType = selectedLine?.offerType?.uppercase()
        // offerType is null when no line is selected, and the nullable equals then returns false,
        // so that case takes the else branch. B2B2C sends address, city, phone and extra text with
        // no product, and needs a non-null mdnSegmentationToken or the !! throws.
        if (offerType.equals("B2B2C")) {
            val contactUsRequest = ContactUsRequest(
                null,
                binding.addressInput.text.toString(),
                binding.cityInput.text.toString(),
                binding.phoneInput.text.toString(),
                binding.extraInput.text.toString()
            )
            val mdnSegmentationToken = selectedLine?.mdnSegmentationToken!!
            val contactUsRequestG = ContactUsRequestG(contactUsRequest)
            // Gson returns null for a null JSON string, so a missing connectedUser preference
            // yields an empty access token rather than a crash.
            val userJson = PreferencesHolder.getPreferences().getString("connectedUser", null)
            val clientResponse = gson.fromJson(userJson, ClientResponse::class.java) // Parse JSON
            accessToken = clientResponse?.accessToken ?: "" // Extract accessToken
            viewModel.callGetContactUs(contactUsRequestG,mdnSegmentationToken,accessToken)
        } else {
            // toString on a null token yields the text "null", which is then sent as the line id.
            val lineID = selectedLine?.mdnSegmentationToken.toString()
            // Other offers send the product title chosen in the spinner plus the address text,
            // with the remaining fields null.
            val contactUsRequest = ContactUsRequest(
                productItems[binding.regionSpinner.selectedItemPosition].title,
                binding.addressInput.text.toString(),
                null, null, null
            )
            val contactUsRequestG = ContactUsRequestG(contactUsRequest)
            val userJson = PreferencesHolder.getPreferences().getString("connectedUser", null)
            val clientResponse = gson.fromJson(userJson, ClientResponse::class.java) // Parse JSON
            accessToken = clientResponse?.accessToken ?: "" // Extract accessToken
            viewModel.callGetContactUs(contactUsRequestG,lineID, accessToken)
        }
    }


    /**
     * The factory ignores modelClass and always returns the app component's AssistanceViewModel,
     * cast unchecked to T. viewModels keeps that instance in the fragment's ViewModelStore.
     */
    private val viewModel: AssistanceViewModel by viewModels(factoryProducer = {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return getAppComponent(this@FormContactBottomSheetFragment).assistanceViewModel() as T
            }
        }
    })

    private fun observeViewModel() {
        // Removing earlier observers first keeps repeated submits from stacking observers that
        // would each run handleState for the same state.
        viewModel.contactUs.removeObservers(viewLifecycleOwner)
        viewModel.contactUs.observe(viewLifecycleOwner, Observer { state ->
            handleState(this, state)
        })
    }

    private fun setupLines() {
        // Runs only before onboarding is done, when getProfileData must be non-null or the !!
        // throws. If no line's mdn matches, every container keeps its layout visibility.
        if (!AppState.getOnboardingDone()) {
            val profile = AppState.getProfileData()!!
            profile.lines?.forEach { line ->
                if (line.mdn.equals(AppState.getSelectedOfferName())) {
                    selectedLine = line
                    val offerType = line.offerType?.uppercase()
                    // B2B2C lines show the address-style containers and hide the product spinner.
                    // Other lines do the reverse, matching the two request shapes in
                    // sendContactRequest.
                    if (offerType.equals("B2B2C")) {
                        binding.firstContainer.visibility = View.VISIBLE
                        binding.regionContainer.visibility = View.VISIBLE
                        binding.addressContainer.visibility = View.VISIBLE
                        binding.regionSpinner.visibility = View.GONE
                    } else {
                        Logger.tag(logTag).debug("Not a B2B2C MDN")
                        binding.firstContainer.visibility = View.GONE
                        binding.regionContainer.visibility = View.GONE
                        binding.addressContainer.visibility = View.GONE
                        binding.regionSpinner.visibility = View.VISIBLE
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Frameless style; the dialog's theme comes from the getTheme override, which
        // onCreateDialog also uses.
        setStyle(DialogFragment.STYLE_NO_FRAME, 0)

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, LayoutIds.form_contact_bottom_sheet, container, false)
        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )
        setupViews()

        // Set after setupViews, which does not read it; it is first needed at submit time.
        if (AppState.getOnboardingDone())
            isClientMode = true

        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )

        return binding.root
    }

    override fun getTheme(): Int = StyleResources.CustomBottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing getTheme() makes the dialog use CustomBottomSheetDialog, and the show listener
        // expands the sheet each time it appears.
        val dialog = com.google.android.material.bottomsheet.BottomSheetDialog(requireContext(), getTheme())
        dialog.setOnShowListener { di -> expandBottomSheet(di) }
        return dialog
    }

}
