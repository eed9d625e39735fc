/*
 * Lets the user pick one of two options when adding a line, and the same screen is reused for the
 * settings, change-of-offer and call-history entry flows chosen by the navigation arguments.
 * onCreateView inflates the layout, wires listeners, starts observing both view models and adjusts
 * texts and layout for the entry flag. The Next button reads the shared selectedOption field.
 * Option 0 triggers one of three OTP requests, whose result arrives later in
 * onChooseNumberStateChanged and leads to an OTP screen. Option 1 navigates straight to an
 * ID-entry screen. A contact lookup, run separately, decides whether option 0 can be tapped.
 */
package com.eltara.ma.app.ui.lineManagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import analytics.AnalyticsTracker
import com.google.gson.GsonBuilder
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.data.models.contact.UserContact
import com.eltara.ma.app.ui.changeForfaitHome.ChangeOfferStepsFragment
import com.eltara.ma.app.ui.chooseNumber.ChooseNumberViewModel
import com.eltara.ma.app.ui.createAccountWifi.EnterWifiNumberViewModel
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.viewModel
import androidx.core.content.ContextCompat
import app.databinding.DashboardBinding
import app.image.applyInsetsMargins
import app.image.handleBackPress
import app.di.appComponent
import app.localization.LocalizedMessages
import org.json.JSONObject
import app.session.OfferManager

//////
// Ecran de choix de numero lors de l'ajout d'une ligne
//////
class ChooseNumberAddLineFragment : Fragment() {

    /**
     * The flags fromSetting, fromchangeForfait and fromCallHistory pick the texts, the OTP request
     * and the navigation target; the when blocks test them in that order, so fromSetting wins if
     * several are set.
     */
    val navArgs: ChooseNumberAddLineFragmentArgs by navArgs()

    private lateinit var binding: DashboardBinding
    /**
     * -1 means nothing is selected, 0 is layout10 and 1 is rl1; it goes back to -1 after every
     * Next click and after a successful OTP request.
     */
    private var selectedOption = -1
    private var selectedNumber = ""

    /**
     * Both view models are built lazily through appComponent factories on first access.
     */
    private val chooseNumberViewModel: ChooseNumberViewModel by viewModel {
        appComponent.createChooseNumberViewModel()
    }
    private val enterWifiNumberViewModel: EnterWifiNumberViewModel by viewModel {
        appComponent.createEnterWifiNumberViewModel()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Despite its name, this local is the parent fragment, not the activity;
        // requireParentFragment throws if this fragment has no parent fragment.
        val activity = requireParentFragment()
        activity.handleBackPress()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // The binding must exist before setupListeners and the observers run, because they touch
        // its views.
        binding = DataBindingUtil.inflate(
            inflater, LayoutIds.fragment_choose_number_add_line, container, false
        )
        setupListeners()
        observeChooseNumberState()

        // group6 is hidden only in the change-offer flow.
        binding.group6.isVisible = !navArgs.fromchangeForfait

        when {
            navArgs.fromSetting -> {
                binding.sideLayout.visibility = View.GONE
                binding.valueText.visibility = View.VISIBLE
                binding.dividerView.visibility = View.GONE
                binding.balanceText.text = LocalizedMessages.findMessage("app_prof_016")
                binding.labelText.text = LocalizedMessages.findMessage("app_prof_017")
                binding.subtotalInfoText.text = LocalizedMessages.findMessage("app_prof_015")
                binding.valueText.text = LocalizedMessages.findMessage("app_prof_019")
            }

            navArgs.fromchangeForfait -> {
                // The ConstraintSet clones the current constraints, pins balanceLayout's top to
                // the parent's top and writes them back.
                ConstraintSet().apply {
                    clone(binding.progressLayout2)
                    connect(binding.balanceLayout.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                    applyTo(binding.progressLayout2)
                }
                binding.balanceText.text = LocalizedMessages.findMessage("app_prof_016")
                binding.labelText.text = LocalizedMessages.findMessage("app_prof_017")
                binding.subtotalInfoText.text = LocalizedMessages.findMessage("app_prof_015")
                // instance may be null, in which case the step indicator is not updated.
                ChangeOfferStepsFragment.instance?.updateStep(1, "confirmationStep")
            }

            // The call-history flow only changes this one text and keeps the default visibilities
            // from the layout.
            navArgs.fromCallHistory -> binding.lastUpdatedText.text = LocalizedMessages.findMessage("app_conso_001")

            else -> {
                binding.sideLayout.visibility = View.VISIBLE
                binding.valueText.visibility = View.GONE
                binding.dividerView.visibility = View.VISIBLE
            }
        }


        binding.progressLayout2.applyInsetsMargins()

        return binding.progressLayout2
    }

    private fun setupListeners() {
        // The contact lookup uses the active line's mdn, or an empty string if there is no active
        // line; its result enables or disables layout10.
        enterWifiNumberViewModel.getContact(OfferManager.getActiveLine()?.mdn ?: "")
        enterWifiNumberViewModel.result.observe(viewLifecycleOwner) { it?.let(::onWifiNumberStateChanged) }

        if (navArgs.fromSetting) {
            // The !! throws if any cached transaction has a null isMain; the first main line's mdn
            // becomes the current number, or an empty string if none matches.
            val mainLine = AppState.getCachedTransactions()?.filter { it.isMain!! }?.firstOrNull()
            AppState.setCurrentPhoneNumber(mainLine?.mdn ?: "")
        }
        if (navArgs.fromchangeForfait) AppState.setCurrentPhoneNumber(OfferManager.getActiveLine()?.mdn ?: "")


        // Tapping labelText acts as the Next button, and arrowImage goes back.
        binding.layout10.setOnClickListener(::onFirstOptionClicked)
        binding.rl1.setOnClickListener(::onSecondOptionClicked)
        binding.labelText.setOnClickListener(::onNextClicked)
        binding.arrowImage.setOnClickListener(::onBackClicked)
    }

    private fun observeChooseNumberState() =
        chooseNumberViewModel.getState().observe(viewLifecycleOwner) { it?.let(::onChooseNumberStateChanged) }

    private fun setSelectedOption(index: Int) {
        // Tapping the selected option again clears it: with selectedOption 0, setSelectedOption(0)
        // gives -1, while setSelectedOption(1) gives 1; passing -1 always ends at -1.
        selectedOption = if (index == selectedOption) -1 else index
        updateSelectionState()
    }

    private fun updateSelectionState() {
        binding.layout10.isSelected = selectedOption == 0
        binding.rl1.isSelected = selectedOption == 1
        // Next is enabled only while one of the two options is selected.
        binding.labelText.isEnabled = selectedOption == 0 || selectedOption == 1
    }

    private fun onFirstOptionClicked(view: View) {
        setSelectedOption(0)
        chooseNumberViewModel.setIsMdn(false)

        // An analytics event records the contact mode and the view model's phone number.
        val bundle = Bundle().apply { putString("connexion_mode", "Client") }

        bundle.putString("telephone_de_réception", chooseNumberViewModel.getPhoneNumber())

        bundle.let { AnalyticsTracker.trackEvent("M019_choix_mode_contact", it) }

        // Gson returns null for a null JSON string, so with no stored "contact" a null username is
        // passed on.
        val json = PreferencesHolder.getPreferences().getString("contact", null)
        val contact: UserContact? = GsonBuilder().create().fromJson(json, UserContact::class.java)
        AppState.setSelectedLanguageKey(contact?.usernameContact)

        // The tapped option gets the bordered drawable and the other one the plain drawable; with
        // no attached context each background is set to null.
        binding.layout10.background = context?.let {
            ContextCompat.getDrawable(
                it,
                DrawableIds.white_rounded_rectangle_with_border
            )
        }
        binding.rl1.background = context?.let {
            ContextCompat.getDrawable(
                it,
                DrawableIds.white_rounded_rectangle
            )
        }
        binding.labelText.background = context?.let {
            ContextCompat.getDrawable(
                it,
                DrawableIds.gradient_deep_purple_bg
            )
        }
    }


    private fun onSecondOptionClicked(view: View) {
        setSelectedOption(1)
        binding.rl1.background = context?.let {
            ContextCompat.getDrawable(
                it,
                DrawableIds.white_rounded_rectangle_with_border
            )
        }
        binding.layout10.background = context?.let {
            ContextCompat.getDrawable(
                it,
                DrawableIds.white_rounded_rectangle
            )
        }
        binding.labelText.background = context?.let {
            ContextCompat.getDrawable(
                it,
                DrawableIds.gradient_deep_purple_bg
            )
        }
    }

    private fun onNextClicked(view: View) {
        // For option 0, navigation happens only later, when the request's state reaches
        // onChooseNumberStateChanged.
        if (selectedOption == 0) {
            // Line selection is tracked only when AppState holds a selected position other than
            // -1.
            if (AppState.getSelectedPosition() != -1) {
                trackLineSelection()
            }
            if (navArgs.fromSetting) {
                chooseNumberViewModel.sendDeleteAccountOtp()
            } else if (navArgs.fromchangeForfait) {
                chooseNumberViewModel.sendChangeOfferOtp()
            } else {
                // In the default flow nothing is sent when the phone number is null or empty, and
                // the user gets no feedback.
                val phoneNumber = chooseNumberViewModel.getPhoneNumber()
                if (!phoneNumber.isNullOrEmpty()) chooseNumberViewModel.sendOtp()
            }
        } else {
            // For option 1 the flags are passed on directly; in the default flow both are written
            // explicitly as false.
            val bundle = Bundle()
            when {
                navArgs.fromSetting -> bundle.putBoolean("fromSetting", true)

                navArgs.fromchangeForfait -> bundle.putBoolean("fromchangeForfait", true)

                else -> {
                    bundle.putBoolean("fromSetting", false)
                    bundle.putBoolean("fromchangeForfait", false)
                }
            }
            val targetAction = if (navArgs.fromchangeForfait)
                ViewIds.changeOfferCinChoice
            else ViewIds.addCinAddLineFragment
            findNavController().navigate(targetAction, bundle)
        }
        // The selection is cleared right after any Next click, before an OTP result comes back.
        setSelectedOption(-1)
    }

    private fun trackLineSelection() {
        val bundle = Bundle().apply {
            // LANG is stored as a JSON-encoded string and falls back to "fr" when it is missing.
            val json = PreferencesHolder.getPreferences().getString("LANG", null)
            val languageKey: String? = GsonBuilder().create().fromJson(json, String::class.java)
            putString("langue_choisie", languageKey ?: "fr")
            // Each field calls getActiveLine again, so with no active line every one of these
            // values is null.
            putString("plan_type", OfferManager.getActiveLine()?.planType)
            putString("subscription_type", OfferManager.getActiveLine()?.subscriptionType)
            putString("segment", OfferManager.getActiveLine()?.segment)
            putString("offer_type", OfferManager.getActiveLine()?.offerType)
            putString("offer_name", OfferManager.getActiveLine()?.offerName)
            putString("reccuring_amount", OfferManager.getActiveLine()?.recurringAmount)

            // Both the parameter key and its value come from string resources.
            val precise = getString(StringResources.fire_base_cle_parcours)
            val value = getString(StringResources.P023_M1804)
            putString(precise, value)
        }
        bundle.let { AnalyticsTracker.trackEvent("M1804_GL_choix_ligne", it) }
    }

    private fun onBackClicked(view: View) {
        findNavController().navigateUp()
    }

    //////
    // Observation de l'etat de la reponse d'ajout de ligne
    //////
    private fun onChooseNumberStateChanged(state: UiResult<*>) {
        when (state) {
            is UiResult.Loading -> binding.pb1.visibility = View.VISIBLE
            is UiResult.Success<*> -> {
                binding.pb1.visibility = View.GONE
                // The number is saved under CONTACT_NUMBER before leaving for the OTP screen.
                PreferencesHolder.saveObject(chooseNumberViewModel.getPhoneNumber(), "CONTACT_NUMBER")

                val targetAction = if (navArgs.fromchangeForfait)
                    ViewIds.changeOfferOtp
                else ViewIds.enterOtpAddLineFragment


                findNavController().navigate(targetAction, buildArguments())
                setSelectedOption(-1)
                // LiveData hands its latest value to each new observer, so the state is reset
                // after navigating to keep a Success from being handled again when this view is
                // rebuilt.
                chooseNumberViewModel.resetState()
            }

            is UiResult.Failure -> {
                handleOtpResponse(state)
            }

            else -> {}
        }
    }


    /////
    // Afficher le module de saisie OTP avec la periode de blocage, sinon afficher l'erreur
    /////
    fun handleOtpResponse(state: UiResult.Failure) {
        binding.pb1.visibility = View.GONE
        try {
            // A failure can still lead to the OTP screen: a body such as {"blocPeriod":"5"}
            // navigates with blocPeriod "5". A non-JSON body or a missing key throws and shows the
            // server message in a popup instead.
            val responseObject = JSONObject(state.detail.messageServer)
            val blocPeriod = responseObject.getString("blocPeriod")

            val bundle = buildArguments().apply {
                putString("blocPeriod", blocPeriod)
            }

            findNavController().navigate(
                if (navArgs.fromchangeForfait) ViewIds.changeOfferOtp else ViewIds.enterOtpAddLineFragment,
                bundle
            )
            setSelectedOption(-1)
        } catch (e: Exception) {
            state.detail.messageServer
            (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
        }

        // The state is reset on both the navigation path and the popup path.
        chooseNumberViewModel.resetState()
    }

    /**
     * Only flags that are true are added, and the call-history key is written as "fromCallHitory",
     * so receivers must read that exact key.
     */
    fun buildArguments(): Bundle =
        Bundle().apply {
            if (navArgs.fromSetting) {
                putBoolean("fromSetting", true)
            }
            if (navArgs.fromchangeForfait) {
                putBoolean("fromchangeForfait", true)
            }
            if (navArgs.fromCallHistory) {
                putBoolean("fromCallHitory", true)
            }
        }


    private fun onWifiNumberStateChanged(state: UiResult<*>) {
        // pb3 is visible only while the contact lookup is loading.
        binding.pb3.isVisible = state is UiResult.Loading
        when (state) {
            is UiResult.Success -> (state.data as UserContact).usernameContact.let {
                binding.manageProfileButton.text = it.orEmpty()
                binding.progressLayout1.isVisible = it.isNullOrEmpty()
                binding.layout10.isEnabled = !it.isNullOrEmpty()
                enterWifiNumberViewModel.clearResult()
            }

            is UiResult.Failure -> {
                // A failed lookup is treated like an empty username, and the result is cleared so
                // it is not handled twice.
                binding.progressLayout1.isVisible = true
                binding.layout10.isEnabled = false
                enterWifiNumberViewModel.clearResult()
            }

            else -> Unit
        }
    }
}
