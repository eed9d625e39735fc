/*
 * Lets the user pick one of two verification routes, OTP (selectedTab 0, bottomLayout) or OCR
 * (selectedTab 1, toolbarLayout), before changing the contact line. selectTab changes selectedTab
 * and updateTabState mirrors it in the views, enabling the continue view (dateText) only while a
 * route is chosen. Continuing with OTP sends an OTP request through the view model, and the
 * sendOtpData observer opens the OTP screen or handles the failure. Continuing with OCR navigates
 * straight to the identity choice screen. When the OTP screen pops, it leaves "otpSuccess" in this
 * screen's back stack entry, and an ON_RESUME observer reads it to move on to the new contact line
 * screen.
 */
package com.eltara.ma.app.ui.myLine.changeContactLine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.otp.RequestOtp
import app.di.getAppComponent
import app.image.TextUtils
import com.eltara.ma.app.LayoutIds
import app.session.OfferManager
import com.eltara.ma.app.ui.createAccountMobileClient.enterMobilenumber.EnterMobileNumberClientViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import logging.Logger
import app.databinding.ContactBinding
import org.json.JSONObject

class ChangeContactLineFragment : Fragment() {
    /**
     * Built through ViewModelFactory from the app component instead of a default constructor, and
     * scoped to this fragment.
     */
    private val viewModel: EnterMobileNumberClientViewModel by viewModels { ViewModelFactory(this) }
    private val navArgs: ChangeContactLineFragmentArgs by navArgs()
    private lateinit var binding: ContactBinding
    private var selectedTab = -1 // 0 -> OTP, 1 -> OCR, -1 -> none selected
    class ViewModelFactory(
        private val fragment: ChangeContactLineFragment
    ) : ViewModelProvider.Factory {

        /**
         * Ignores modelClass and always returns the component's view model, so it only suits the
         * EnterMobileNumberClientViewModel request above.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(
            modelClass: Class<T>
        ): T = fragment.getAppComponent()
            .enterMobileNumberClientViewModel() as T
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireParentFragment throws IllegalStateException when this fragment is not nested in
        // another fragment.
        TextUtils.handleBackPress(requireParentFragment())
    }
    // -----------------------------
    // Inflate layout
    // -----------------------------
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit, so onResume and updateTabState depend on this inflation having
        // happened first.
        binding = DataBindingUtil.inflate<ContactBinding>(
            inflater,
            LayoutIds.fragment_change_contact_line,
            container,
            false
        )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // selectedTab lives on the fragment and survives view recreation while the views start
        // unselected, so the visuals are reapplied each time the screen returns.
        updateTabState()
    }
    // -----------------------------
    // UI Setup
    // -----------------------------
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This screen's BackStackEntry: the OTP screen leaves its result there before it pops
        val previousEntry = findNavController().currentBackStackEntry

        // Observes the back stack entry's lifecycle rather than the view's, so the OTP result is
        // checked every time this entry resumes after the OTP screen pops.
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                previousEntry?.savedStateHandle?.let { savedState ->
                    if (savedState.contains("otpSuccess")) {
                        if (savedState.get<Boolean>("otpSuccess") == true) {
                            // OTP success, navigate to NewContactLineFragment
                            findNavController().navigate(
                                ChangeContactLineFragmentDirections
                                    .actionToNewContactLineFragment( AppState.currentToken ?: "", canal = "OTP")
                            )
                            // selectTab(-1) always yields -1, whatever the current tab, so this
                            // clears the selection after leaving.
                            selectTab(-1)
                        }
                        // The key is removed whether its value was true or false, so a later
                        // resume cannot navigate a second time on the same result.
                        savedState.remove<Boolean>("otpSuccess")
                    }
                }
            }
        }
        // If there is no current entry, no observer is added and OTP results are never picked up.
        previousEntry?.lifecycle?.addObserver(observer)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) {
                // Detaching when the view is destroyed stops a recreated view from stacking a
                // second observer on the same entry.
                previousEntry?.lifecycle?.removeObserver(observer)
            }
        })
        bindViews()
        observeViewState()
    }

    // -----------------------------
    // Bind Views & Listeners
    // -----------------------------
    private fun bindViews() {
        with(binding) {

            // Back button
            backButton.setOnClickListener {
                findNavController().navigateUp()
            }

            // ===========================
            // Line enable / disable logic
            // ===========================
            bottomLayout.isClickable = navArgs.contactLineActive
            bottomLayout.isFocusable = navArgs.contactLineActive
            bottomLayout.isEnabled = navArgs.contactLineActive
            placeholderLayout.alpha = if (navArgs.contactLineActive) 1f else 0.5f
            logoImage.alpha = if (navArgs.contactLineActive) 1f else 0.5f
            // Fill contact number
            amountText.visibility =
                if (navArgs.contactLineActive) View.VISIBLE else View.GONE
            amountText.text = navArgs.contactHint

            AppState.selectedLanguageKey = navArgs.contactHint

            // ===========================
            // Tab selection logic
            // ===========================
            bottomLayout.setOnClickListener {
                // Tapping the tab that is already selected deselects it, because selectTab
                // toggles.
                selectTab(0)
            }

            toolbarLayout.setOnClickListener {
                selectTab(1)
            }

            // Continue button
            dateText.setOnClickListener {
                onContinueClicked()
            }
        }
    }

    // -----------------------------
    // Actions
    // -----------------------------
    private fun onContinueClicked() {
        // With no tab selected (-1), neither branch runs, which matches dateText being disabled.
        when (selectedTab) {
            0 -> {
                    AnalyticsEvents.trackVerification(
                    requireContext(), OfferManager.getActiveLine()?.segment, OfferManager.getActiveLine()?.subscriptionType,
                    eventName = "MI2002_verification_via_otp"
                )
                // With no active line, an empty number is sent in the request.
                val phoneNumber = OfferManager.getActiveLine()?.mdn ?: ""
                val requestOtp = RequestOtp("oldContactNumber", phoneNumber, "contact")
                // The number is stored before the request, so it is already set when the success
                // observer navigates.
                AppState.currentPhoneNumber = phoneNumber
                // OTP flow
                viewModel.callSendOtp(requestOtp)

            }

            1 -> {

                    AnalyticsEvents.trackVerification(
                    requireContext(), OfferManager.getActiveLine()?.segment, OfferManager.getActiveLine()?.subscriptionType,
                    eventName = "MI2004_verification_via_ocr"
                )
                // Navigate to identity choice
                findNavController().navigate(
                    ChangeContactLineFragmentDirections
                        .actionToIdentityChoiceFragment(
                            fromChangeNumberContact = true
                        )
                )
                // Clears the selection so that, back on this screen, no route is preselected.
                selectTab(-1)
            }
        }
    }
    private fun observeViewState() {
        // -----------------------------
        // Handle Send OTP response
        // -----------------------------
        viewModel.sendOtpData.observe(viewLifecycleOwner) { result ->
            when (result) {
                is UiResult.Loading -> {
                    binding.loadingBar.visibility = View.VISIBLE
                }
                is UiResult.Success<*> -> {
                    AppState.isAutoPaymentOn=false
                    binding.loadingBar.visibility = View.GONE
                    // Navigate to OTP fragment
                    Logger.getLogger("otp").log("observeSendOtp: ")
                    // Navigation happens only on Success, and the loading bar is hidden first.
                    findNavController().navigate(
                        ChangeContactLineFragmentDirections
                            .actionToEnterOtpAddLineFragment(
                                fromChangeContactLine = true
                            )
                    )
                    selectTab(-1)
                    // Clearing consumes the result, and the null branch below lets the cleared
                    // value pass without effect.
                    viewModel.clearSendOtp()
                }

                is UiResult.Failure -> {
                    AppState.isAutoPaymentOn=false
                    binding.loadingBar.visibility = View.GONE
                    handleLineError(result)
                    viewModel.clearSendOtp()
                }
                null -> {}
            }
        }
    }
    private fun handleLineError(failure: UiResult.Failure) {
        // Blocked line period or other errors
        try {
            // Expects messageServer to be a JSON object with a "blocPeriod" string. For example,
            // {"blocPeriod":"X"} navigates, while plain text, or a null message (which becomes the
            // string "null"), throws and falls through to the popup.
            val blocPeriod=JSONObject(failure.detail.messageServer.toString()).getString("blocPeriod")

            // An empty blocPeriod neither navigates nor shows the popup.
            if (blocPeriod.isNotEmpty()) {
                // Opens the OTP screen with the blocked period, so the blocked state is shown
                // there instead of a popup.
                findNavController().navigate(ChangeContactLineFragmentDirections.actionToEnterOtpAddLineFragment(blocPeriod = blocPeriod, fromChangeContactLine = true))
                selectTab(-1)
            }
        }catch (e:Exception){
            MainActivity.activityInstance.showErrorPopupConfig(failure.detail.messageServer ?: "")

        }

    }

    // -----------------------------
    // Tab selection util
    // -----------------------------
    private fun selectTab(tabIndex: Int) {
        // Toggles the tab. With selectedTab 0, tapping OTP (0) gives -1 and tapping OCR (1) gives
        // 1. Passing -1 always gives -1.
        selectedTab = if (tabIndex == selectedTab) -1 else tabIndex
        updateTabState()

    }

    // -----------------------------
    // Update tab selection visual
    // -----------------------------
    private fun updateTabState() {
        with(binding) {
            bottomLayout.isSelected = selectedTab == 0
            toolbarLayout.isSelected = selectedTab == 1
            // Continue is enabled only when a route is chosen.
            dateText.isEnabled = selectedTab == 0 || selectedTab == 1

        }
    }

}
