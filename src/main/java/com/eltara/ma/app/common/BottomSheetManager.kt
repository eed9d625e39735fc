package com.eltara.ma.app.common

import com.eltara.ma.app.common.PreferencesHolder
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.NavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.StyleResources
import com.eltara.ma.app.data.models.client.LoginRequest
import com.eltara.ma.app.data.models.myLine.CatalogAvanceRechargeItem
import com.eltara.ma.app.data.models.services.OfferVas
import com.eltara.ma.app.data.models.services.ServiceItemVas
import com.eltara.ma.app.data.models.services.ServiceProviderItem
import com.eltara.ma.app.data.models.userProfile.Generosity
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.assistance.codePukModal.CodePukBottomSheetFragment
import com.eltara.ma.app.ui.assistance.socialMediaModal.SocialMediaBottomSheetFragment
import com.eltara.ma.app.ui.authModal.AuthBottomSheetFragment
import com.eltara.ma.app.ui.identification.confirmationModal.IndisponibleBottomSheetFragment
import com.eltara.ma.app.ui.identification.confirmationModal.IndisponibleWithBillBottomSheetFragment
import com.eltara.ma.app.ui.identification.identificationModal.IdentificationBottomSheetFragment
import com.eltara.ma.app.ui.myLine.IndisponibleMigrationBottomSheetFragment
import com.eltara.ma.app.ui.myLine.avancerecharge.NavHostAvanceRechargeFragment
import com.eltara.ma.app.ui.rating.RatingBottomSheetFragment
import com.eltara.ma.app.ui.services.ServicesBottomSheetFragment
import com.eltara.ma.app.util.biometricUtils.BiometricHardwareManager
import com.eltara.ma.app.util.AppState
import app.session.OfferManager
import app.localization.LocalizedMessages
import app.image.removeWhitespace
import app.image.removeFragmentByTag
import androidx.core.content.ContextCompat
import phone.format.PhoneFormatter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.Job
import logging.Logger
import analytics.AnalyticsBundles.BundleFactory
import analytics.AnalyticsTracker
import androidx.core.os.bundleOf

/**
 * Manages the display and configuration of various bottom sheet dialogs and fragments
 * used throughout the application.
 *
 * This class centralizes the logic for showing different modals, handling their interactions,
 * and managing related states.
 */
class BottomSheetManager {
    /**
     * Null until setup() is called; every show method that goes through activity?.let does nothing
     * while it is null.
     */
    private var activity: MainActivity? = null
    /**
     * The providers are invoked when a dialog is built or a button is clicked, not in setup(), so
     * they return whatever instance exists at that moment. The defaults return null, which skips
     * flow collection and navigation silently.
     */
    private var sharedViewModelProvider: () -> SharedViewModel? = { null }
    private var lifecycleOwnerProvider: () -> LifecycleOwner? = { null }
    private var navControllerProvider: () -> NavController? = { null }
    /**
     * One lazily created instance is reused across shows, so observeDismissEvents can dismiss the
     * same object that showModalBottomSheet displayed.
     */
    val codePukFragment by lazy { CodePukBottomSheetFragment() }
    val avanceRechargeFragment by lazy { NavHostAvanceRechargeFragment() }

    private companion object {
        /**
         * Minimum raw length checked on the recharge Connect click. The check runs before
         * removeWhitespace, so spaces in the field count toward it.
         */
        const val MAX_PHONE_LENGTH = 8
    }

    /**
     * Events asking for one of the managed bottom sheet fragments to be dismissed.
     */
    sealed class DismissEvent {
        /**
         * Handled in observeDismissEvents by dismissing codePukFragment.
         */
        object CodePukDismiss : DismissEvent()
        /**
         * Handled in observeDismissEvents by dismissing avanceRechargeFragment.
         */
        object AvanceRechargeDismiss : DismissEvent()
    }

    /**
     * State of a request started from a bottom sheet: in progress, succeeded or failed with a message.
     */
    sealed class SheetAction {
        object Confirm : SheetAction()
        /**
         * Both dialogs treat Dismiss as still in progress: it makes the progress bar visible,
         * while Confirm and Error hide it.
         */
        object Dismiss : SheetAction()
        data class Error(val message: String) : SheetAction()
    }

    /**
     * Displays the activity's bottom sheet dialog.
     */
    fun showBottomSheetDialog() {
        activity?.showBottomSheetDialog()
    }

    /**
     * Shows a bottom sheet dialog for recharge operations.
     *
     * @param onConfirmClick Callback function invoked when the user confirms, providing the entered phone number.
     * @param onDismissClick Callback function invoked when the back arrow is clicked.
     */
    fun showBottomSheetDialogRecharge(
        onConfirmClick: (String) -> Unit,
        onDismissClick: () -> Unit
    ) {
        activity?.let {
            val bottomSheetDialog =
                BottomSheetDialog(it, StyleResources.CustomBottomSheetDialog)
            // Resolved once when the dialog opens. A later setup() call does not affect a dialog
            // that is already showing.
            val lifecycleOwner = lifecycleOwnerProvider()
            val sharedViewModel = sharedViewModelProvider()
            val navController = navControllerProvider()

            bottomSheetDialog.setContentView(LayoutIds.bottom_sheet_layout_connect)

            val errorTextView = bottomSheetDialog.findViewById<TextView>(ViewIds.message_error_text_view)
            bottomSheetDialog.findViewById<TextView>(ViewIds.login_text)?.text = LocalizedMessages.findMessage("app_w_648")
            bottomSheetDialog.findViewById<TextView>(ViewIds.service_not_enabled_text)?.text = LocalizedMessages.findMessage("app_w_649")
            bottomSheetDialog.findViewById<TextInputLayout>(ViewIds.phone_layout)?.hint = LocalizedMessages.findMessage("app_w_650")
            val phoneNumberEditText = bottomSheetDialog.findViewById<EditText>(ViewIds.phone)
            phoneNumberEditText?.hint = LocalizedMessages.findMessage("app_w_651")
            val progress = bottomSheetDialog.findViewById<ProgressBar>(ViewIds.progress)
            val btnConnect = bottomSheetDialog.findViewById<TextView>(ViewIds.visitor_connect_button)
            btnConnect?.text = LocalizedMessages.findMessage("app_w_652")
            val backArrow = bottomSheetDialog.findViewById<ImageView>(ViewIds.back_arrow)
            // Belongs to this dialog. Each Confirm that is handled appends one Line before
            // navigating.
            val lineList = ArrayList<Line>()
            var collectJob: Job? = null
            bottomSheetDialog.setOnDismissListener { collectJob?.cancel() }

            phoneNumberEditText?.let { PhoneFormatter.attachPairSpacing(it) }

            backArrow?.setOnClickListener {
                bottomSheetDialog.dismiss()
                onDismissClick()
            }

            btnConnect?.setOnClickListener {
                // Needs the phone field in the layout. A raw length below MAX_PHONE_LENGTH ends
                // the click here, so no request is made.
                if (phoneNumberEditText?.text?.length!! < MAX_PHONE_LENGTH) return@setOnClickListener
                progress?.visibility = View.VISIBLE

                // Stores the whitespace-free number through AppState.setSelectedDateLabel before
                // the request is started.
                AppState.setSelectedDateLabel(removeWhitespace(phoneNumberEditText.text.toString()))

                // This is launched before onConfirmClick runs, so the collector is registered when
                // the request reports back. It stops below STARTED and restarts on return.
                collectJob?.cancel()
                collectJob = lifecycleOwner?.lifecycleScope?.launch {
                    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        // collectLatest cancels handling of an older action when a newer one
                        // arrives.
                        sharedViewModel?.sheetCloseEvents?.collectLatest { action ->
                            progress?.visibility = if (action is SheetAction.Dismiss) View.VISIBLE else View.GONE
                            when (action) {
                                is SheetAction.Error -> errorTextView?.text = action.message
                                is SheetAction.Confirm -> {
                                    // The sheet is closed first. The field's text is still read
                                    // afterwards to build the navigation bundle, then the
                                    // initiation event is tracked.
                                    bottomSheetDialog.dismiss()
                                    addLineAndNavigate(lineList, phoneNumberEditText, navController)
                                    trackRechargeInitiation()
                                }
                                else -> {}
                            }
                        }
                    }
                }

                // Passes digits only. For example, "06 12 34 56" becomes "06123456".
                onConfirmClick(removeWhitespace(phoneNumberEditText.text.toString()))
            }
            bottomSheetDialog.show()
        }
    }

    /**
     * displays a bottom sheet dialog for paying a bill for another user.
     *
     * @param onConfirmClick Callback function invoked when the user confirms, providing the entered phone number.
     * @param onDismissClick Callback function invoked when the dialog is dismissed (e.g., by clicking the back arrow).
     */
    fun showBottomSheetPayerProcheDialog(onConfirmClick: (String) -> Unit, onDismissClick: () -> Unit) {
        activity?.let {
            val bottomSheetDialog = BottomSheetDialog(it, StyleResources.CustomBottomSheetDialog)
            val lifecycleOwner = lifecycleOwnerProvider()
            val sharedViewModel = sharedViewModelProvider()
            val navController = navControllerProvider()

            bottomSheetDialog.setContentView(LayoutIds.bottom_sheet_payer_proche_facture)

            val underTextView = bottomSheetDialog.findViewById<TextView>(ViewIds.under_text)
            val errorView = bottomSheetDialog.findViewById<TextView>(ViewIds.message_error_text_view)
            underTextView?.text = LocalizedMessages.findMessage("app_w_696")
            bottomSheetDialog.findViewById<TextView>(ViewIds.description_text)?.text = LocalizedMessages.findMessage("app_w_697")

            val phoneLayout = bottomSheetDialog.findViewById<TextInputLayout>(ViewIds.email_layout)
            val editText = bottomSheetDialog.findViewById<TextInputEditText>(ViewIds.numberEditText)
            val icon = bottomSheetDialog.findViewById<ImageView>(ViewIds.error_ic)
            val progressBar = bottomSheetDialog.findViewById<ProgressBar>(ViewIds.progress)

            phoneLayout?.hint = LocalizedMessages.findMessage("app_w_0117")
            editText?.hint = LocalizedMessages.findMessage("app_w_699")

            val confirmBtn = bottomSheetDialog.findViewById<TextView>(ViewIds.confirm_Btn)
            confirmBtn?.text = LocalizedMessages.findMessage("app_w_700")
            val backArrow = bottomSheetDialog.findViewById<ImageView>(ViewIds.back_arrow)

            // Stop the activity handler
            it.stopHandler()

            // The layout must contain numberEditText, because `!!` throws otherwise. The watcher
            // and the click listener below both depend on it.
            editText!!.let { input ->
                PhoneFormatter.attachPairSpacing(input)

                // The confirm button is enabled only for a valid number, and every edit clears the
                // error shown by the Error branch.
                input.addTextChangedListener(
                    ButtonStateTextWatcher(
                        phoneLayout,
                        errorView,
                        icon,
                        confirmBtn,
                        it
                    )
                )

                confirmBtn?.setOnClickListener {
                    // An empty field is ignored. Unlike the recharge dialog, the text is passed as
                    // typed, including spaces.
                    if ((input.text?.length ?: 0) > 0) {
                        onConfirmClick(input.text.toString())
                    }
                }

                // Collection starts when the dialog is built, not on click. It listens to
                // sheetOpenEventsFlow, whereas the recharge dialog listens to
                // sheetCloseEventsFlow.
                lifecycleOwner?.lifecycleScope?.launch {
                    lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                        sharedViewModel?.sheetOpenEvents?.collectLatest { action ->
                            when (action) {
                                is SheetAction.Error -> {
                                    progressBar?.visibility = View.GONE
                                    phoneLayout?.error = action.message
                                    phoneLayout?.isErrorEnabled = true
                                    if (phoneLayout?.childCount == 2) phoneLayout.getChildAt(1)?.visibility = View.GONE
                                    // The drawable is loaded with the activity as context.
                                    phoneLayout?.setErrorIconDrawable(ContextCompat.getDrawable(it, DrawableIds.ic_error))
                                    errorView?.text = action.message
                                }
                                SheetAction.Confirm -> {
                                    progressBar?.visibility = View.GONE
                                    // other_number carries the raw field text, spaces included, to
                                    // billsOtherFragment. The sheet is dismissed only after
                                    // navigation is requested.
                                    val bundle = Bundle().apply {
                                        putString("other_number", input.text.toString())
                                    }
                                    navController?.navigate(ViewIds.billsOtherFragment, bundle)
                                    bottomSheetDialog.dismiss()
                                }
                                SheetAction.Dismiss -> {
                                    progressBar?.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }

            backArrow?.setOnClickListener {
                bottomSheetDialog.dismiss()
                onDismissClick()
            }

            bottomSheetDialog.show()
        }
    }

    /**
     * displays an internet-related parameter dialog.
     *
     * @param onConfirmClick Callback function invoked when the user confirms the action.
     */
    fun showInternetErrorDialog(onConfirmClick: () -> Unit) {
        activity?.let {
            val bottomSheetDialog = BottomSheetDialog(it, StyleResources.CustomBottomSheetDialog)
            bottomSheetDialog.setContentView(LayoutIds.internet_pram_layout)
            val title = bottomSheetDialog.findViewById<TextView>(ViewIds.title)
            title?.text = LocalizedMessages.findMessage("app_stg_001")
            val description = bottomSheetDialog.findViewById<TextView>(ViewIds.description)
            description?.text = LocalizedMessages.findMessage("app_stg_003")
            val ConfirmBtn = bottomSheetDialog.findViewById<TextView>(ViewIds.confirm_btn)
            ConfirmBtn?.text = LocalizedMessages.findMessage("app_stg_004")
            val CancelBtn = bottomSheetDialog.findViewById<TextView>(ViewIds.cancel_btn)
            CancelBtn?.text = LocalizedMessages.findMessage("app_stg_005")
            MainActivity.activityInstance.stopHandler()
            ConfirmBtn?.setOnClickListener {
                // cancel() closes the sheet through the cancel path before the caller's action
                // runs.
                bottomSheetDialog.cancel()
                onConfirmClick()
            }

            CancelBtn?.setOnClickListener { bottomSheetDialog.cancel() }

            MainActivity.activityInstance.stopHandler()
            bottomSheetDialog.show()
        }
    }

    /**
     * Displays the intent parameter confirmation dialog.
     */
    fun showConfirmIntentDialog() {
        activity?.let {
            val bottomSheetDialog = BottomSheetDialog(it, StyleResources.CustomBottomSheetDialog)
            bottomSheetDialog.setContentView(LayoutIds.confirm_intent_param)

            val title = bottomSheetDialog.findViewById<TextView>(ViewIds.title)
            title?.text = LocalizedMessages.findMessage("app_stg_006")

            val description = bottomSheetDialog.findViewById<TextView>(ViewIds.description)
            description?.text = LocalizedMessages.findMessage("app_stg_007")

            val confirmBtn = bottomSheetDialog.findViewById<TextView>(ViewIds.confirm_btn)
            confirmBtn?.text = LocalizedMessages.findMessage("app_stg_008")

            confirmBtn?.setOnClickListener { bottomSheetDialog.cancel() }

            MainActivity.activityInstance.stopHandler()
            bottomSheetDialog.show()
        }
    }

    /**
     * Shows the modal bottom sheet fragment specifically for handling PUK code input.
     * Sets the search visibility state and removes any existing instance of the PUK sheet
     * before displaying a new one.
     */
    fun showModalBottomSheet() {
        // Set before the activity check, so it changes even when setup() has not been called.
        AppState.setSearchVisible(true)
        activity?.let { host ->
            host.supportFragmentManager.removeFragmentByTag("ModalBottomSheet")
            codePukFragment.show(host.supportFragmentManager, "ModalBottomSheet")
        }
    }

    private val recycledFragments = ArrayList<androidx.fragment.app.Fragment>()

    /** Hands over the fragments left behind by a closed sheet and forgets them. */
    fun getRecycledFragments(): List<androidx.fragment.app.Fragment> {
        val fragments = recycledFragments.toList()
        recycledFragments.clear()
        return fragments
    }

    /**
     * Shows the unavailable sheet for a suspended line, once while one is already shown.
     */
    fun showLineSuspended() {
        activity?.let {
            if (it.supportFragmentManager.findFragmentByTag("ModalBottomSheet") == null)
                IndisponibleBottomSheetFragment().show(it.supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Removes a sheet left under the shared tag, so a recreated screen starts without one.
     */
    fun clearSheets() {
        activity?.supportFragmentManager?.removeFragmentByTag("ModalBottomSheet")
    }

    /**
     * Displays the fragment for handling service or feature failures
     */
    fun showIndisponibleBottomSheet() {
        activity?.let {
            // A new instance is created on each call and nothing is removed first, so several
            // sheets can end up under the same tag.
            IndisponibleBottomSheetFragment().show(it.supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Shows the main identification bottom sheet fragment.
     */
    fun showIdentificationBottomSheet() {
        activity?.let {
            // Uses its own tag, so removeFragmentByTag("ModalBottomSheet") calls elsewhere never
            // remove it.
            IdentificationBottomSheetFragment(true).show(
                it.supportFragmentManager,
                "MODEL_IDENTIFICATION_BOTTOM_SHEET_TAG"
            )
        }
    }

    /**
     * Shows the basic "Indisponible" fragment if it's not already added.
     */
    fun showIndisponibleFragment() {
        activity?.let {
            val indisponibleBottomSheet = IndisponibleBottomSheetFragment()
            if (!indisponibleBottomSheet.isAdded)
                indisponibleBottomSheet.show(it.supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Shows a bottom sheet for migration indisponible
     */
    fun showIndisponibleMigration() {
        activity?.let {
            val indisponibleBottomSheet = IndisponibleMigrationBottomSheetFragment()

            if (!indisponibleBottomSheet.isAdded)
                indisponibleBottomSheet.show(it.supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Shows the specific bottom sheet for the migration indisponible scenario where a bill exists.
     * Sets window flags and ensures the fragment is removed before showing it.
     * Uses arguments to pass the migration state.
     *
     * @param fromMigration Boolean flag indicating if this sheet is shown during a migration-related error flow.
     */
    fun showIndisponibleWithBill(fromMigration : Boolean = false) {
        activity?.let {
            val window: Window? = it.window
            // Turns on hardware acceleration for the whole activity window, not only for this
            // sheet.
            window?.setFlags(
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            )
            val indisponibleBottomSheet = IndisponibleWithBillBottomSheetFragment()
            it.supportFragmentManager.removeFragmentByTag("ModalBottomSheet")
            // Arguments are set before show(), because a Fragment rejects new arguments once its
            // state is saved.
            indisponibleBottomSheet.arguments = bundleOf(
                "fromMigration" to fromMigration,
            )
            if (!indisponibleBottomSheet.isAdded)
                indisponibleBottomSheet.show(it.supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Displays the fragment for collecting user ratings or feedback.
     */
    fun showRatingBottomSheet() {
        activity?.let {
            val ratingDialogFragment = RatingBottomSheetFragment()
            it.supportFragmentManager.beginTransaction().remove(ratingDialogFragment).commit()
            if (!ratingDialogFragment.isAdded)
                ratingDialogFragment.show(it.supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Shows the bottom sheet fragment specifically for displaying information about services or offers.
     * Removes any existing instance before showing a new one.
     * Passes the provider/VAS/item details via arguments bundle.
     *
     * @param serviceProvider Specific details about a service provider, or null.
     * @param offerVas Details about an offer Value Added Service, or null.
     * @param itemVas Details about a specific item VAS.
     * @param withOffer Whether the sheet is shown with an offer, or null.
     */
    fun showServicesBottomSheet(serviceProvider: ServiceProviderItem?= null, offerVas: OfferVas? = null, itemVas : ServiceItemVas, withOffer : Boolean? = null) {
        activity?.let {
            val servicesBottomSheetFragment = ServicesBottomSheetFragment()
            it.supportFragmentManager.removeFragmentByTag("ModalBottomSheet")

            servicesBottomSheetFragment.arguments = bundleOf(
                "service_provider" to serviceProvider, "offer_vas" to offerVas, "item_vas" to itemVas,
                "with_offer" to (withOffer == true)
            )

            if (!servicesBottomSheetFragment.isAdded)
                servicesBottomSheetFragment.show(it.supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Shows the bottom sheet fragment containing links or information about social media channels.
     */
    fun showSocialMediaBottomSheet() {
        activity?.let {
            SocialMediaBottomSheetFragment().show(it.supportFragmentManager, "ModalBottomSheet")
        }
    }

    /**
     * Shows the Advance Recharge fragment in a Bottom Sheet.
     * It removes the existing instance if any, sets parameters, and displays the sheet.
     * A try-catch is included for safety during the fragment operations.
     *
     * @param data The list of catalog items ([CatalogAvanceRechargeItem]) to be passed to the fragment.
     */
    fun showOffersAvance(data: ArrayList<CatalogAvanceRechargeItem>) {
        try {
            activity?.let {
                // The same lazy instance is reused on every call, so it is removed before it is
                // shown again with new arguments.
                it.supportFragmentManager
                    .beginTransaction()
                    .remove(avanceRechargeFragment)
                    .commitNow()

                // The list is passed as an array. For example, three catalog items become an Array
                // of size 3.
                avanceRechargeFragment.arguments = bundleOf("catalog" to data.toTypedArray())

                if (!avanceRechargeFragment.isAdded) {
                    avanceRechargeFragment.show(
                        it.supportFragmentManager,
                        "ModalBottomSheet"
                    )
                }
            }
        } catch (e: Exception) {
            // Any failure while removing or showing is logged and not rethrown, so the sheet
            // simply does not appear.
            Logger.tag("BottomSheetManager").error(e)
        }
    }

    /**
     * Shows the biometric authentication bottom sheet if the hardware is available,
     * the user has previously logged in (has saved credentials),
     * and the biometric sheet hasn't been shown before.
     * Marks the sheet as shown after display.
     */
    fun showAuthIfBiometric() {
        activity?.let {
            if (BiometricHardwareManager.isBiometricAvailable(it)) {
                // Credentials are stored as JSON. If none are saved, Gson returns null and no
                // sheet is shown.
                val clientData = PreferencesHolder.preferences.getString("CLIENT_CREDENTIAL", null)
                val clientCredential = GsonBuilder().create().fromJson(clientData, LoginRequest::class.java)
                if (clientCredential != null) {
                    val appeared = PreferencesHolder.preferences.getString("IS_APPEARED_BOTTOM_SHEET", null)
                    // The flag is stored as a JSON boolean. An absent value or false both count as
                    // not yet shown.
                    if (GsonBuilder().create().fromJson(appeared, Boolean::class.javaObjectType) != true) {
                        val authBottomSheet = AuthBottomSheetFragment()
                        activity?.let { host ->
                            authBottomSheet.show(host.supportFragmentManager, "ModalBottomSheet")
                        }
                        // Saved right after show is requested, so the sheet appears at most once
                        // even if the user closes it at once.
                        PreferencesHolder.saveObject(true, "IS_APPEARED_BOTTOM_SHEET")
                    }
                }
            }
        }
    }

    /**
     * Shows a bottom sheet dialog asking the user if they want to change their number.
     * Sets up texts and click listeners for confirmation and cancellation.
     */
    fun showChangeNumberDialog() {
        activity?.let {
            val bottomSheetDialogSheet = BottomSheetDialog(it, StyleResources.CustomBottomSheetDialog)
            bottomSheetDialogSheet.setContentView(LayoutIds.bottom_sheet_change_number)
            it.stopHandler()

            val buttonConfirm = bottomSheetDialogSheet.findViewById<TextView>(ViewIds.confirm_button)
            val buttonCancel = bottomSheetDialogSheet.findViewById<TextView>(ViewIds.cancel_button)
            val sheetTitle = bottomSheetDialogSheet.findViewById<TextView>(ViewIds.title_text)
            val description = bottomSheetDialogSheet.findViewById<TextView>(ViewIds.description_text)

            sheetTitle?.text = LocalizedMessages.findMessage("app_chn_001")
            description?.text = LocalizedMessages.findMessage("app_chn_002")
            buttonConfirm?.text = LocalizedMessages.findMessage("app_chn_003")
            buttonCancel?.text = LocalizedMessages.findMessage("app_chn_004")
            buttonConfirm?.setOnClickListener {
                // The nav controller is resolved at click time, so it reflects the current
                // provider.
                val navController = this.navControllerProvider()
                val bundle = BundleFactory.create(this.activity, StringResources.P001_M004)
                AnalyticsTracker.trackEvent("M004_init_parcours",bundle)
                bottomSheetDialogSheet.dismiss()
                val simNumber1 = 1
                // SIM slot 1 is selected before navigating to the change-number screen.
                AppState.setSelectedSimSlot(simNumber1)
                navController?.navigate(ViewIds.changeNumberFragment)
            }
            buttonCancel?.setOnClickListener { bottomSheetDialogSheet.dismiss() }

            bottomSheetDialogSheet.show()
        }
    }

    /**
     * Configures the manager with necessary dependencies.
     *
     * @param activity The main activity context.
     * @param sharedViewModelProvider A function that provides the SharedViewModel instance.
     * @param lifecycleOwnerProvider A function that provides the LifecycleOwner.
     * @param navControllerProvider A function that provides the NavController.
     */
    fun setup(
        activity: MainActivity?,
        sharedViewModelProvider: () -> SharedViewModel?,
        lifecycleOwnerProvider: () -> LifecycleOwner?,
        navControllerProvider: () -> NavController?
    ) {
        // Can be called again. It replaces every dependency for dialogs opened later, but not for
        // ones already built.
        this.activity = activity
        this.sharedViewModelProvider = sharedViewModelProvider
        this.lifecycleOwnerProvider = lifecycleOwnerProvider
        this.navControllerProvider = navControllerProvider
    }

    /**
     * Tracks the initiation of a code confirmation event for analytics purposes.
     *
     * This function determines the subscription type based on either a single cached transaction
     * or the active line and logs relevant information including the subscription type and
     * associated parcours ID.
     *
     * The event is logged with the name "M020_saisie_code_confirmation".
     */
    fun trackCodeConfirmation() {
        val bundle = Bundle()
        val transactions = AppState.cachedTransactions

        when {
            // No cached transactions, or more than one (for example two), falls back to the active
            // line's subscription type. Only exactly one transaction supplies its own.
            transactions.isNullOrEmpty() -> {
                bundle.putString("subscription_type", OfferManager.getActiveLine()?.subscriptionType)
            }
            transactions.size == 1 -> {
                bundle.putString("subscription_type", transactions[0].subscriptionType)
            }
            else -> {
                bundle.putString("subscription_type", OfferManager.getActiveLine()?.subscriptionType)
            }
        }

        // Both the key and the value come from activity strings. When activity is null, both are
        // null.
        bundle.putString(activity?.getString(StringResources.fire_base_cle_parcours ), activity?.getString(StringResources.P004_M002))

        AnalyticsTracker.trackEvent("M020_saisie_code_confirmation", bundle)
    }

    /**
     * Adds a line to the provided list and navigates to the "My Recharge" fragment.
     *
     * @param lineList The list of lines to which a new line will be added.
     * @param phoneNumberEditText The EditText containing the entered phone number.
     * @param navController The NavController used for navigation between fragments.
     */
    private fun addLineAndNavigate(lineList: ArrayList<Line>, phoneNumberEditText: EditText, navController: NavController?) {
        val bundle = Bundle()
        val phoneNumber = removeWhitespace(phoneNumberEditText.text.toString())
        // The typed number fills both the Generosity entry and the Line itself. The remaining
        // fields are left empty.
        lineList.add(
            Line(
                listOf(
                    Generosity("", phoneNumber, "", "", null)
                ), true, phoneNumber, "", "", "", "", "", "", "", "", "", "", "", "", "", ""
            )
        )
        bundle.putSerializable("list_line_offer", lineList)
        // Position 0 is the first entry in lineList.
        bundle.putInt("main_position", 0)
        navController?.navigate(ViewIds.myRechargeFragment, bundle)
    }

    /**
     * Observes dismiss events from the SharedViewModel and triggers appropriate
     * actions on the respective bottom sheet fragments.
     *
     * This function sets up a coroutine that collects events from the [bottomSheetEventsFlow]
     * whenever the lifecycle is in the `STARTED` state. Upon receiving a [DismissEvent],
     * it dismisses either the [avanceRechargeFragment] or the [codePukFragment].
     *
     * The observation is tied to the lifecycle of the [LifecycleOwner]
     * associated with the [Fragment] or [Activity] that hosts this [BottomSheetManager].
     */
    fun observeDismissEvents() {
        val lifecycleOwner = lifecycleOwnerProvider()
        val viewModel = sharedViewModelProvider()

        // Every call adds another collector for as long as the owner lives, so this is meant to be
        // called once per owner.
        lifecycleOwner?.lifecycleScope?.launch {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Uses collect rather than collectLatest, so every event is handled in order.
                    viewModel?.bottomSheetEvents?.collect { event ->
                        when (event) {
                            DismissEvent.AvanceRechargeDismiss -> avanceRechargeFragment.dismiss()
                            DismissEvent.CodePukDismiss -> codePukFragment.dismiss()
                        }
                    }
                }
            }
        }
    }

    /**
     * Tracks the initiation of a "Recharge M200" event.
     */
    private fun trackRechargeInitiation() {
        val dataBundle = Bundle().apply {
            // The language is stored as a JSON string. If it is absent, "fr" is reported.
            val tempLang = GsonBuilder().create().fromJson(PreferencesHolder.preferences.getString("LANG", null), String::class.java)
            putString("langue_choisie", tempLang ?: "fr")
            // As written, onboardingDone being true reports "Visitor" and false reports "Client".
            if (AppState.onboardingDone) putString("connexion_mode","Visitor") else putString("connexion_mode","Client")
        }
        AnalyticsTracker.trackEvent("M200_Rech_initiation", dataBundle)
    }

}
