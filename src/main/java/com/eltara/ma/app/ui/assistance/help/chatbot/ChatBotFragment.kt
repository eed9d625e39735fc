/*
 * Hosts the chat bot in a Compose view and turns the deep-link keys the bot sends into in-app
 * navigation, bottom sheets and eligibility requests. onCreateView inflates the binding and runs
 * setupViews. setupViews registers the OTP, identification, migration-eligibility and loyalty
 * observers, sets the RedirectHandler and Analytics callbacks, and builds ChatBotView with the
 * user's details. Each key goes through handleDeepLink, which picks a handler from the first list
 * that contains it. Many handlers start a view-model request, and the matching observer then
 * navigates or shows a sheet, reading and writing shared AppState, OfferManager and
 * PreferencesHolder data along the way.
 */
package com.eltara.ma.app.ui.assistance.help.chatbot

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.GsonBuilder
import com.eltara.ma.app.AppNavDirections
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.SharedViewModel
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.common.design.callbacks.TutorialCallback
import com.eltara.ma.app.data.models.balance.Balance
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferEligibilityResponse
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import com.eltara.ma.app.data.models.identification.IdentificationEligibilityResponse
import com.eltara.ma.app.data.models.myLine.GetSimInfoResponse
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.bills.BillsViewModel
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.ui.changeForfaitHome.ChangeOfferViewModel
import com.eltara.ma.app.ui.renveLin.LoyaltyProfileViewModel
import com.eltara.ma.app.ui.createAccountMobileClient.enterOtp.EnterOtpMobileClientViewModel
import com.eltara.ma.app.ui.dashboard.DashboardRoute
import com.eltara.ma.app.ui.home.HomeViewModel
import com.eltara.ma.app.ui.identification.IdentificationViewModel
import com.eltara.ma.app.ui.identification.confirmationModal.IndisponibleBottomSheetFragment
import com.eltara.ma.app.ui.identification.confirmationModal.IndisponibleWithBillBottomSheetFragment
import com.eltara.ma.app.ui.myLine.IndisponibleMigrationBottomSheetFragment
import com.eltara.ma.app.ui.myLine.MyLineViewModel
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import analytics.AnalyticsBundles
import analytics.AnalyticsTracker
import app.network2.Analytics
import app.network2.RedirectHandler
import app.network2.UserInfos
import app.databinding.ChatbotBindingBase
import app.di.getAppComponent
import app.image.capitalizeFirst
import app.image.removeWhitespace
import app.image.toBearerToken
import kotlinx.coroutines.launch
import app.localization.LocalizedMessages
import logging.Logger
import ma.inwi.chatbot.data.Language
import ma.inwi.chatbot.data.ProfileType
import ma.inwi.chatbot.presentation.main_view.ChatBotView
import org.json.JSONObject
import phone.format.PhoneFormatter
import app.session.OfferManager
import app.migration.tracking.MigrationAnalytics

/**
 * Implements TutorialCallback so that the tutorial screen opened from the installesimKey branch,
 * which receives this fragment as its callback, can report link clicks back through onLinkClicked.
 */
class ChatBotFragment : Fragment(), TutorialCallback {
    /**
     * Assigned in onCreateView before setupViews runs; every observer below toggles
     * binding.progress, so none of them may receive a value before inflation.
     */
    private lateinit var binding: ChatbotBindingBase
    /**
     * Each view model is created lazily on first access, scoped to this fragment, through its
     * factory, which is given the fragment.
     */
    val billViewModel: BillsViewModel by viewModels {
        BillsViewModelFactory(this)
    }
    val viewModel: HomeViewModel by viewModels {
        HomeViewModelFactory(this)
    }
    /**
     * Serves two separate flows: eligibility, observed by observeChangeOffer for offer changes,
     * and migrationEligibility, observed by observeChangeOfferState for the migration key.
     */
    val viewModelligne: ChangeOfferViewModel by viewModels { ChangeOfferViewModelFactory(this) }
    val viewModelMyLine: MyLineViewModel by viewModels { MyLineViewModelFactory(this) }
    val identifviewModel: IdentificationViewModel by viewModels { IdentificationViewModelFactory(this) }
    val sendOtpViewModel: EnterOtpMobileClientViewModel by viewModels { EnterOtpViewModelFactory(this) }
    val loyaltyViewModel: LoyaltyProfileViewModel by viewModels { LoyaltyProfileViewModelFactory(this) }
    /**
     * Each sheet is created once on first use and then reused;
     * showIndisponibleWithBillBottomSheet, showServiceUnavailable and showMigrationSheet queue a
     * removal of their instance before showing it again.
     */
    val btnsheetWithBill: IndisponibleWithBillBottomSheetFragment by lazy { IndisponibleWithBillBottomSheetFragment() }
    private val btnsheetMigration: IndisponibleMigrationBottomSheetFragment by lazy { IndisponibleMigrationBottomSheetFragment() }
    val btnsheet2: IndisponibleBottomSheetFragment by lazy { IndisponibleBottomSheetFragment()}
    /**
     * Chooses where a successful OTP request leads: an empty value opens the identification steps,
     * and the sim_swap_txt string opens OTP entry with fromMyLine. It is reset to empty after
     * every OTP result and in the eligible identification branch.
     */
    var action: String = ""
    /**
     * Must be initialized before handleDashboardDeepLink, handleDashboardNavigation or the
     * avance_recharge branch runs, because each of them emits through it; reading a lateinit
     * property before it is set throws.
     */
    lateinit var sharedViewModel: SharedViewModel

    // Read once from the stored connected user when the fragment is created
    val accessToken: String = run {
        val prefs = PreferencesHolder.preferences
        val clientJson = prefs.getString("connectedUser", null)
        // Gson returns null for a null JSON string, so a missing connectedUser entry gives a null
        // clientResponse, which the safe call turns into an empty token before toBearerToken.
        val clientResponse = GsonBuilder().create().fromJson(clientJson, ClientResponse::class.java)
        (clientResponse?.accessToken ?: "").toBearerToken()
    }

    /**
     * Keys routed to openDashboardDeepLink. handleDeepLink checks this list first, so a key here
     * wins over the same key in any later list. Entries without a branch in openDashboardDeepLink
     * lead to no action.
     */
    private val dashboardDeepLinks = listOf(
        "maligne",
        "accueil",
        "service",
        "assistance",
        "my_line",
        "profil",
        "params",
        "RACCOURCI",
        "notification",
        "rouefortune",
        "dashboard"
    )

    /**
     * Keys routed to handleMyLineDeepLinks; this list is checked second. Its when has no else
     * branch, so entries without a case there do nothing.
     */
    private val myLineDeepLinks = listOf(
        "recharge",
        "facture",
        "factureproche",
        "rechargeproche",
        "changenumber",
        "identif",
        "romming",
        "chforfaitidar",
        "changeofrftth",
        "chforfaitmobile",
        "migration",
        "swapsim",
        "solde",
        "gestionligne",
        "installesimKey",
        "compatiblesimKey",
        "renveLinKey",
        "convertin",
        "myline",
        "change_number",
        "roaming",
        "avance_recharge",
        "club_inwi",
        "esimSwap",
        "affichageQReSIM"
    )

    /**
     * Keys routed to handleAssistanceDeepLink, checked third. Only codepuk, chat and sav have
     * branches there; the others end with no action.
     */
    private val assistanceDeepLinks = listOf(
        "codepuk",
        "aide",
        "formulaireb2b",
        "formulaireb2c",
        "chat",
        "pertevol",
        "sav"
    )

    /**
     * Keys routed to handleStoreDeepLink, checked fourth. Only the four connected keys for psp,
     * idar, adsl and ftth have branches; the not-connected keys do nothing.
     */
    private val storeDeepLinks = listOf(
        "acquisition_psp_not_connected",
        "acquisition_psp_connected",
        "acquisition_idar_connected",
        "acquisition_idar_not_connected",
        "acquisition_adsl_connected",
        "acquisition_ftth_connected"
    )

    /**
     * Checked last. handleServiceDeepLink does not branch on the key, so every entry here opens
     * the dashboard and is forwarded unchanged through the shared view model.
     */
    private val servicesDeepLinks = listOf(
        "vas",
        "gaming",
        "fun",
        "pratique",
        "video_music",
        "video_music_anghami",
        "video_music_shahid",
        "boite_vocale",
        "gaming_fuze",
        "gaming_fire",
        "gaming_lords",
        "gaming_gameloft",
        "fun_botola",
        "fun_clicnscore",
        "fun_ambiance",
        "fun_sawtek",
        "pratique_info",
        "pack_securite",
        "pratique_youscribe",
        "appel_sms",
        "busuu"
    )


    /**
     * Starts the identification eligibility request for the active line; observeIdentification,
     * registered in setupViews, handles the result. With no active line or no stored user, it
     * sends empty strings instead of stopping. It sends the raw stored token, unlike the
     * accessToken property, which goes through toBearerToken.
     */
    fun checkIdentificationStatus() {
        val offer = OfferManager.getActiveLine()
        val mdn = offer?.mdn ?: ""
        val prefs = PreferencesHolder.preferences
        val clientJson = prefs.getString("connectedUser", null)
        val clientResponse = GsonBuilder().create().fromJson(clientJson, ClientResponse::class.java)
        val accessToken = clientResponse?.accessToken ?: ""
        identifviewModel.callGetIdentificationEligibility(mdn, accessToken)

    }

    /**
     * Returns the profile that observeLoyalty saved, or null when nothing is stored, because Gson
     * yields null for a null string. fetchLoyaltyProfile deletes this entry before each new
     * request, so a stale profile is not reused during a fetch.
     */
    fun getStoredLoyaltyProfile(): LoyaltyProfileResponse? {
        val prefs = PreferencesHolder.preferences
        val json = prefs.getString("loyaltyProfileResponse", null)
        return GsonBuilder().create().fromJson(
            json,
            LoyaltyProfileResponse::class.java
        )
    }

    /**
     * Called from the convertin branch when the cached selection cannot be used; username receives
     * the active line's segmentation token, and the token is read from the stored connected user.
     */
    fun getBalance(username:String) {
        val prefs = PreferencesHolder.preferences
        val clientJson = prefs.getString("connectedUser", null)
        val clientResponse = GsonBuilder().create().fromJson(clientJson, ClientResponse::class.java)
        val token = clientResponse?.accessToken ?: ""
        viewModel.fetchBalance(username,token)
        // The convert screen opens once the balance arrives, with its "hours" value.
        viewModel.connectionsData.removeObservers(viewLifecycleOwner)
        // Only Success and Failure are handled, and both call clearRemoveState afterwards; Loading
        // and any other state are ignored, so no progress indicator is shown for this request.
        viewModel.connectionsData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.Success -> {
                    (activity as MainActivity).let { it.navigateToConvertin(it.findHoursBalance((state.data as Balance).categorie)) }
                    viewModel.clearRemoveState()
                }
                is UiResult.Failure -> {
                    (this.activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                    viewModel.clearRemoveState()
                }
                else -> Unit
            }
        }
    }

    /**
     * Handles three assistance keys. codepuk opens the dashboard with two boolean flags, chat
     * opens the info chat screen, and sav asks the static MainActivity instance to show its
     * declaration sheet; any other key, null included, is ignored.
     */
    fun handleAssistanceDeepLink(deepLink: String?) {
        when (deepLink) {
            "codepuk" -> {
                val bundle = Bundle().apply {
                    // The booleans are stored with putSerializable, and the receiving screen must
                    // read them under exactly these keys, including the spelling assisstant.
                    putSerializable("fromChattoPuk", true)
                    putSerializable("assisstant", true)
                }
                findNavController().navigate(R.id.dashboardFragment, bundle)
            }

            "chat" -> findNavController().navigate(R.id.infoTchatFragment)
            "sav" -> MainActivity.activityInstance.showBottomSheetDialogDeclaration()

        }
    }

    /**
     * Emits the key on the shared view model from a coroutine bound to this fragment's lifecycle,
     * with null turned into an empty string; if the fragment is destroyed first, the coroutine is
     * cancelled.
     */
    fun handleDashboardDeepLink(deepLink: String?) {
        lifecycleScope.launch {
            sharedViewModel.emitDeepLink(deepLink.orEmpty())
        }
    }

    /**
     * Maps dashboard keys to destinations. dashboard, accueil, assistance and service all open
     * dashboardFragment and differ only in the boolean argument passed (none, home, assisstant or
     * service). Unlisted keys fall through with no action.
     */
    fun openDashboardDeepLink(deepLink: String?) {
        when (deepLink) {
            "dashboard" -> findNavController().navigate(R.id.dashboardFragment)
            "accueil" -> findNavController().navigate(
                R.id.dashboardFragment,
                bundleOf("home" to true)
            )

            "params" -> findNavController().navigate(R.id.settingsFragment)
            "profil" -> findNavController().navigate(R.id.profileFragment)
            "assistance" -> findNavController().navigate(
                R.id.dashboardFragment, bundleOf("assisstant" to true)
            )

            "rouefortune" -> findNavController().navigate(R.id.rouletteFragment)
            "notification" -> findNavController().navigate(R.id.notificationfragment)
            "my_line", "myline" -> {
                // Navigation is requested first and the MY_LINE route is emitted afterwards
                // through handleDashboardNavigation, so the route is sent once the dashboard has
                // been requested.
                findNavController().navigate(R.id.dashboardFragment)
                handleDashboardNavigation(DashboardRoute.MY_LINE.route)
            }

            "service" -> findNavController().navigate(
                R.id.dashboardFragment,
                bundleOf("service" to true)
            )
        }
    }

    /**
     * Sends the route string through emitMdn on the shared view model inside lifecycleScope, with
     * null turned into an empty string.
     */
    fun handleDashboardNavigation(route: String?) {
        lifecycleScope.launch {
            sharedViewModel.emitMdn(route.orEmpty())
        }
    }
    /**
     * Every service key takes the same path: first the dashboard opens, then the key is forwarded
     * as a deep link through the shared view model.
     */
    fun handleServiceDeepLink(deepLink: String?) {
            findNavController().navigate(R.id.dashboardFragment)
            handleDashboardDeepLink(deepLink ?: "")

    }

    /**
     * The psp key opens the acquisition choice screen. The idar, ftth and adsl keys each start
     * StoreOfferActivity with a PARAM_STORE extra naming the store. Any other key does nothing.
     */
    fun handleStoreDeepLink(deepLink: String?) {
        when (deepLink) {
            "acquisition_psp_connected" -> {
                findNavController().navigate(R.id.acquisitionChoiceFragment)
            }

            "acquisition_idar_connected" -> {
                // Builds the intent from the static MainActivity.activityInstance rather than this
                // fragment's context, so this branch depends on that instance being set.
                val intent = Intent(
                    MainActivity.activityInstance,
                    StoreOfferActivity::class.java
                )
                intent.putExtra(
                    "PARAM_STORE",
                    "storeIdar"
                )
                MainActivity.activityInstance.startActivity(intent)
            }

            "acquisition_ftth_connected" -> {
                val intent = Intent(
                    MainActivity.activityInstance,
                    StoreOfferActivity::class.java
                )
                intent.putExtra(
                    "PARAM_STORE",
                    "storeFtth"
                )
                MainActivity.activityInstance.startActivity(intent)
            }

            "acquisition_adsl_connected" -> {
                val intent = Intent(
                    MainActivity.activityInstance,
                    StoreOfferActivity::class.java
                )
                intent.putExtra(
                    "PARAM_STORE",
                    "storeAdsl"
                )
                MainActivity.activityInstance.startActivity(intent)

            }
        }
    }

    /**
     * Dispatches line-management keys. Some navigate at once using cached AppState data, while
     * identif, swapsim, migration and the change-offer keys start a request whose observer does
     * the navigation. The loyalty branch fetches only when no profile is stored.
     */
    fun handleMyLineDeepLinks(deepLink: String?) {
        // Written only by the convertin branch; the migration and change-offer branches declare
        // their own local token with the same name.
        var segmonToken = ""
        when (deepLink) {

            "solde" -> {
                MainActivity.flag = true
                val bundle = Bundle().apply {
                    // Sends the cached transactions as list_line_offer and the selected tab index
                    // as main_position; frome records dashboard as the origin.
                    putSerializable("list_line_offer", AppState.cachedTransactions)
                    putInt("main_position", AppState.selectedTabIndex)
                    putString("frome", "dashboard")
                }
                findNavController().navigate(R.id.myBalanceFragment, bundle)
            }

            "recharge" -> {


                val bundle = Bundle().apply {
                    // The cast to ArrayList<Line> throws when cachedTransactions is null, so this
                    // branch needs the cache to be filled.
                    putSerializable("list_line_offer", AppState.cachedTransactions as ArrayList<Line>)

                }

                findNavController().navigate(R.id.myRechargeFragment, bundle)

            }

            "factureproche" -> {
                showPayerProcheSheet()
            }

            "facture" -> {
                val transactions = AppState.cachedTransactions
                // Bills open only when cached transactions exist; with a null or empty cache, the
                // key has no effect.
                if (!transactions.isNullOrEmpty()) {
                    findNavController().navigate(R.id.billsFragment)
                }
            }
            "swapsim" ->{
                checkSimInfo()
            }
            "rechargeproche" -> {
                showRechargeProcheSheet()
            }

             "identif"-> {
                checkIdentificationStatus()
            }
            "change_number" ->{
                findNavController().navigate(R.id.dashboardFragment)
                handleDashboardDeepLink(deepLink)
            }
            "gestionligne" -> {
                val bundle = Bundle().apply {
                    putString("source", "home")
                    putSerializable("list_line_offer", AppState.cachedTransactions as ArrayList<Line>)
                    putInt("main_position", 0)
                }
                findNavController().navigate(R.id.gestionLineFragment, bundle)
            }
            "convertin"->{
                  // convertin must appear among the maLigne entries of the current service
                  // configuration. A missing configuration gives null, which also fails the check
                  // and ends the method.
                  val isEnabled =    OfferManager.getCurrentServiceConfigurations()?.maLigne?.any { it.actionCode == "convertin" }
                  if (isEnabled != true){
                      return
                  }
                // Uses the cached selection when networkChecking is not true and selectedItems has
                // entries; for example, networkChecking null with one selected item navigates at
                // once. Otherwise it fetches the balance and lets getBalance's observer navigate.
                if (AppState.networkChecking != true && AppState.selectedItems.isNotEmpty()) {
                    navigateToConvertin()
                }
                else {
                    val activeOffer = OfferManager.getActiveLine()
                    segmonToken  = activeOffer?.mdnSegmentationToken.orEmpty()
                    getBalance(segmonToken)
                }

            }

            "avance_recharge" -> {
                findNavController().navigate(R.id.dashboardFragment)
                // Once the dashboard is requested, emitDismiss is sent through the shared view
                // model from a lifecycle-bound coroutine.
                lifecycleScope.launch {
                    sharedViewModel.emitDismiss()
                }
            }
            "migration" -> {
                val clientJson = PreferencesHolder.preferences.getString("connectedUser", null)
                val clientResponse = GsonBuilder().create().fromJson(clientJson, ClientResponse::class.java)
                val accessToken = clientResponse?.accessToken ?: ""
                val activeOffer = OfferManager.getActiveLine()
                val segmonToken = activeOffer?.mdnSegmentationToken.orEmpty()
                // The result arrives in observeChangeOfferState, which records analytics and then
                // calls handleChangeOfferResult.
                viewModelligne.fetchMigrationEligibility(accessToken, segmonToken)
            }
            "roaming"->{
                findNavController().navigate(R.id.roamingFragment)
            }
            "compatiblesimKey" -> {
                // Opens the device compatibility destination for the app_esim_026 key, the same
                // target as the esimPhones case in onLinkClicked.
                findNavController().navigate(
                    AppNavDirections.factory.createDevice("app_esim_026"),
                )
            }

            "installesimKey" -> {
                findNavController().navigate(
                    ChatBotFragmentDirections.actionChatBotFragmentToEltaRaTutorialFragment(this)

                )
            }
            "club_inwi" -> {
                // A stored profile is opened without a request; otherwise fetchLoyaltyProfile runs
                // and observeLoyalty saves and opens the fetched profile.
                val loyaltyProfile = getStoredLoyaltyProfile()
                if (loyaltyProfile != null) {
                    openRenveLin(loyaltyProfile)
                } else {
                    fetchLoyaltyProfile()

                }

            }
            "esimSwap" ,"affichageQReSIM"-> {
                // Both eSIM keys open the same screen, and the key itself is passed as deeplink so
                // that screen receives which one was used.
                findNavController().navigate(
                    R.id.esimFragment,
                    bundleOf("deeplink" to deepLink)
                )

            }

            "chforfaitidar","chforfaitmobile","changeofrftth" -> {
                // The msisdn comes from getCurrentLine, while the segmentation token comes from
                // getActiveLine.
                val activeLine = OfferManager.getCurrentLine()
                val msisdn = activeLine?.mdn.orEmpty()
                val clientJson = PreferencesHolder.preferences.getString("connectedUser", null)
                val clientResponse = GsonBuilder().create().fromJson(clientJson, ClientResponse::class.java)
                val accessToken = clientResponse?.accessToken ?: ""
                val activeOffer = OfferManager.getActiveLine()
                val segmonToken = activeOffer?.mdnSegmentationToken.orEmpty()
                viewModelligne.fetchChangeOfferEligibility(msisdn, accessToken, segmonToken)
                // A new observer is registered on each request; it reacts only to an eligible
                // Success.
                observeChangeOffer()

            }
        }
    }

    /**
     * Tests the lists in a fixed order (dashboard, my line, assistance, store, services) with
     * exact, case-sensitive matching. Null or an unknown key matches no list and is ignored.
     * RedirectHandler reaches this method through the callback set in setupViews.
     */
    fun handleDeepLink(deepLink: String?) {
        if (deepLink in dashboardDeepLinks) {
            openDashboardDeepLink(deepLink)
        } else if (deepLink in myLineDeepLinks) {
            handleMyLineDeepLinks(deepLink)
        } else if (deepLink in assistanceDeepLinks) {
            handleAssistanceDeepLink(deepLink)
        } else if (deepLink in storeDeepLinks) {
            handleStoreDeepLink(deepLink)
        } else if (deepLink in servicesDeepLinks) {
            handleServiceDeepLink(deepLink)
        }
    }


    /**
     * Progress is shown only while the state is Loading. On Success, an eligible line clears
     * action and requests an OTP for the active line with the string signup, and observeOtpState
     * handles the reply. An ineligible line gets a newly created IndisponibleBottomSheetFragment.
     * The state is cleared after Success and after Failure.
     */
    fun observeIdentification() {
        identifviewModel.eligibilityLive.observe(viewLifecycleOwner, Observer { state ->
            binding.progress.isVisible = state is UiResult.Loading
            when (state) {
                is UiResult.Success -> {
                    val eligibilityResponse = state.data as IdentificationEligibilityResponse
                    val isAMCI = (eligibilityResponse).isEligible

                    if (isAMCI) {
                        action=""
                        sendOtpViewModel.sendOtp(OfferManager.getActiveLine()?.mdn.orEmpty(), "signup")
                    } else {

                        activity?.supportFragmentManager?.let {
                            IndisponibleBottomSheetFragment()
                                .show(it, "ModalBottomSheet")

                        }
                    }
                    identifviewModel.clearEligibilityState()
                }

                is UiResult.Failure -> {
                    identifviewModel.clearEligibilityState()
                    (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                }
                UiResult.Loading -> {}
                null -> Unit
            }

        })
    }
    /**
     * Expects messageServer to be a JSON object holding a blocPeriod string. For example,
     * {"blocPeriod":"15"} passes blocPeriod "15" to the OTP entry screen when action is the sim
     * swap text, or to identification steps otherwise. A null message becomes empty text, and
     * that, invalid JSON or a missing key goes to the catch, which logs and shows the raw message.
     */
    fun showOtpError(state: UiResult.Failure) {
        try {
            val errorResponse = state.detail.messageServer ?: ""
            val json = JSONObject(errorResponse)
            val blocPeriod = json.getString("blocPeriod")

            val bundle = Bundle().apply {
                putString("blocPeriod", blocPeriod)
            }
            // Runs before observeOtpState resets action, so the sim swap route is still known
            // here.
            if (action == getString(R.string.sim_swap_txt)) {
                bundle.putBoolean("fromMyLine", true)
                findNavController().navigate(
                    R.id.enter_otp_identification_fragment, bundle
                )
            } else {
                findNavController().navigate(
                    R.id.identificationStepsFragment, bundle
                )
            }
        } catch (e: Exception) {
            val message = "responseSendOtp"
            Logger.tag(message).error(e)
            MainActivity.activityInstance.showErrorPopupConfig(state.detail.messageServer)
        }
    }

    /**
     * On Success, action picks the destination: empty opens identification steps, the sim swap
     * text opens OTP entry with fromMyLine, and any other value navigates nowhere. Success and
     * Failure both hide progress, reset action and clear the OTP state.
     */
    private fun observeOtpState() {
        sendOtpViewModel.otpRequestData.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.Success -> {
                    binding.progress.visibility = View.GONE
                    when (action) {
                        "" -> findNavController().navigate(R.id.identificationStepsFragment)
                        getString(R.string.sim_swap_txt) -> {
                            val bundle = bundleOf("fromMyLine" to true)
                            findNavController().navigate(R.id.enter_otp_identification_fragment,bundle)
                        }
                    }
                    action = ""
                    sendOtpViewModel.clearCheckOtpAndOtpRequest()
                }

                is UiResult.Failure -> {
                    binding.progress.visibility = View.GONE
                    showOtpError(state)
                    action = ""
                    sendOtpViewModel.clearCheckOtpAndOtpRequest()
                }

                UiResult.Loading -> {
                    binding.progress.visibility = View.VISIBLE
                }
                null -> Unit
            }
        }

    }

    /**
     * Only a Success with isEligible does anything: it sets selectedSimSlot to 1 and opens the
     * change offer steps. An ineligible answer, Failure and Loading are ignored, and this observer
     * never clears the state.
     */
    fun observeChangeOffer() {
        viewModelligne.eligibility.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.Success -> {
                    val data = state.data as ChangeOfferEligibilityResponse
                    if (data.isEligible) {
                        AppState.selectedSimSlot = 1
                        findNavController().navigate(
                            R.id.changeOfferStepsFragment
                        )
                    }
                }

                else -> Unit
            }
        }
    }
    /**
     * Builds the migration bundle from the active line with normalized case: offer type in
     * lowercase, plan type in uppercase, and segment and subscription type lowercased and then
     * passed through capitalizeFirst. For example, plan type "prepaid" is sent as "PREPAID" and
     * offer type "IDAR" as "idar". A missing line sends nulls.
     */
    private fun trackMigrationFailure() {
        val context = requireContext()
        val offer = OfferManager.getActiveLine()

        val bundle = AnalyticsEvents.buildMigrationBundle(
            context = context,
            offerName = offer?.offerName,
            offerType = offer?.offerType?.lowercase(),
            planType = offer?.planType?.uppercase(),
            segment = offer?.segment?.lowercase()?.capitalizeFirst(),
            subscriptionType = offer?.subscriptionType?.lowercase()
                ?.capitalizeFirst()
        )
        AnalyticsTracker.track("M1703_Migration_echec", bundle)
    }
    /**
     * Queues removal of the reused sheet, sets the hardware-accelerated flag on the activity
     * window, stores fromMigration in the sheet's arguments, and shows it under the
     * ModalBottomSheet tag.
     */
    fun showIndisponibleWithBillBottomSheet(isEligibleFromMigration: Boolean = false) {

        val fm = requireActivity().supportFragmentManager
        if (btnsheetWithBill != null) {
            fm.beginTransaction().remove(btnsheetWithBill).commit()
        }

        activity?.window?.setFlags(
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
            WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED
        )

        val args = bundleOf("fromMigration" to isEligibleFromMigration)
        btnsheetWithBill.arguments = args
        activity?.supportFragmentManager?.let {
            btnsheetWithBill.show(it, "ModalBottomSheet")
        }
    }
    /**
     * An eligible answer resets migrationFlag, stores home as pendingReference, puts the active
     * mdn in selectedOfferName and the current offer name in selectedCategory, then opens the
     * migration steps. An ineligible one tracks the failure first; reason "3" shows the with-bill
     * sheet, "72" the migration sheet, and any other reason, null included, the
     * service-unavailable sheet.
     */
    private fun handleChangeOfferResult(eligibilityResponse: ChangeOfferEligibilityResponse) {

        when {
            eligibilityResponse.isEligible -> {
                AppState.migrationFlag = false
                AppState.pendingReference = "home"
                AppState.selectedOfferName = OfferManager.getActiveMdn()
                AppState.selectedCategory = OfferManager.getCurrentOfferName()
                findNavController().navigate(R.id.migrationStepsFragment)
            }
            else -> {
                trackMigrationFailure()
                when (eligibilityResponse.reason) {
                    "3" -> {
                        showIndisponibleWithBillBottomSheet()
                    }

                    "72" -> {
                        showMigrationSheet()
                    }
                    else -> {
                        showServiceUnavailable()
                    }
                }
            }
        }
    }
    /**
     * Handles the result of the migration branch. Success logs eligibility and reason with status
     * "200" to MigrationAnalytics before handleChangeOfferResult; Failure logs the error key and
     * message, then shows the error popup. Both clear migrationEligibility afterwards, and Loading
     * only shows progress.
     */
    fun observeChangeOfferState() {
        viewModelligne.migrationEligibility.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UiResult.Success -> {
                    binding.progress.visibility = View.GONE
                    val eligibilityResponse = state.data
                    MigrationAnalytics.trackOfferEligibility(eligibilityResponse.isEligible,eligibilityResponse.reason,"200")
                    handleChangeOfferResult(eligibilityResponse)
                    viewModelligne.clearMigrationEligibility()
                }

                is UiResult.Failure -> {
                    binding.progress.visibility = View.GONE
                    MigrationAnalytics.trackOfferEligibility(httpCode = state.detail.keyErreur, errorMessage = state.detail.messageServer)
                    (this.activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                    viewModelligne.clearMigrationEligibility()
                }
                is UiResult.Loading -> binding.progress.visibility = View.VISIBLE
                null -> Unit
            }
        }

    }
    /**
     * On Success, saves the profile under loyaltyProfileResponse, the key getStoredLoyaltyProfile
     * reads, so the next loyalty deep link skips the request, then opens it. Failure shows the
     * error popup, and both clear the state.
     */
    fun observeLoyalty() {
        loyaltyViewModel.loyaltyProfile.observe(viewLifecycleOwner, Observer { state ->
            binding.progress.isVisible = state is UiResult.Loading
            when (state) {
                is UiResult.Success -> {
                    PreferencesHolder.saveObject(state.data, "loyaltyProfileResponse")
                    openRenveLin(state.data as LoyaltyProfileResponse?)
                    loyaltyViewModel.clearLoyaltyProfile()
                }

                is UiResult.Failure -> {
                    (this.activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
                    loyaltyViewModel.clearLoyaltyProfile()
                }

                UiResult.Loading -> {}
                null -> Unit
            }
        })

    }

    /**
     * The observers are registered before the content is set, so requests started by the bot's
     * deep links already have a listener when results arrive.
     */
    private fun setupViews() {
        observeOtpState()
        observeIdentification()
        observeChangeOfferState()
        observeLoyalty()
        // Each time this content lambda runs, the RedirectHandler and Analytics callbacks are set
        // again and point at this fragment instance.
        binding.composeView.setContent {

            var profileType = ProfileType.prepaid
            val activeLine = OfferManager.getActiveLine()
            val offerType = activeLine?.offerType
            val sType = activeLine?.segment

            // Offer types idar and idar5g in any case map to wifi without consulting the
            // subscription; for example, "IDAR5G" gives wifi.
            if (offerType.equals("idar5g", ignoreCase = true) || offerType.equals("idar", ignoreCase = true)) {
                profileType = ProfileType.wifi
            } else {
                // The home case gives wifi. The mobile case gives postpaid only when the segment
                // equals postpaid ignoring case, otherwise prepaid. If neither lambda runs, the
                // initial prepaid value stays.
                OfferManager.dispatchBySubscriptionType(
                    homeCase = {
                        profileType = ProfileType.wifi
                    },
                    mobileCase = {
                        profileType =
                            if (sType.equals("postpaid", ignoreCase = true)) ProfileType.postpaid
                            else ProfileType.prepaid
                    }
                )
            }
            RedirectHandler.setCallback { deepLink ->

                handleDeepLink(deepLink)
            }

            Analytics.setCallback { event, params ->

                val stringMap = params?.mapValues { it.value.toString() } ?: emptyMap()
                // requireContext throws if an event arrives while the fragment is not attached.
                AnalyticsEvents.trackEvents(requireContext(), event.eventName, stringMap)
            }
            val firstNameProfile = AppState.profileData?.firstName.orEmpty()
            val lastNameProfile = AppState.profileData?.lastName.orEmpty()
            val msisdn = OfferManager.getActiveMdn()
            // The language follows the app text setting: French when isFrench is true, Arabic
            // otherwise.
            val language = if (TextBindings.isFrench) Language.francais else Language.arabe
            // Sends the bearer-form accessToken computed at construction and a fixed channel
            // string; the fallback action pops back from this screen.
            ChatBotView(
                userInfos = UserInfos(
                    firstName = firstNameProfile,
                    lastName = lastNameProfile,
                    mdn = msisdn,
                    token = accessToken,
                    lang = language,
                    canal = "eltara",
                    profile = profileType
                ),
                onFallbackClick = {
                    findNavController().navigateUp()
                }
            )
        }


    }
    /**
     * Injects this fragment through the app component right after attaching, before any view is
     * created.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        getAppComponent().inject(
            this
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // binding must be assigned before setupViews, which uses binding.composeView and
        // binding.progress.
        binding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_chat_bot, container, false)
        setupViews()
        return binding.root
    }


    /**
     * Only esimPhones, compared ignoring case, is handled. It tracks one of two event names
     * depending on isOnboardingDone, then opens the device compatibility destination for
     * app_esim_026.
     */
    override fun onLinkClicked(actionCode: String) {
        when {
            actionCode.equals("esimPhones", ignoreCase = true) -> {
                if (AppState.isOnboardingDone()) {
                    AnalyticsTracker.track(
                        "M1916_esim_clic_liste_device_comp_visit",
                        AnalyticsBundles.build(context, R.string.P041)
                    )

                } else {
                    AnalyticsTracker.track(
                        "M1910_esim_clic_device_compatible_client",
                        AnalyticsBundles.build(context, R.string.P041)
                    )
                }
                findNavController().navigate(
                    AppNavDirections.factory.createDevice("app_esim_026")
                )
            }
        }
    }


    /**
     * Puts the window back in pan mode for the soft keyboard when this screen leaves the
     * foreground.
     */
    override fun onPause() {
        super.onPause()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
    }

    /**
     * While this screen is resumed, the window resizes its content for the soft keyboard instead
     * of panning it.
     */
    override fun onResume() {
        super.onResume()
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
        )
    }


    /**
     * Sends the profile, possibly null, under the profile key to the loyalty screen.
     */
    fun openRenveLin(it: LoyaltyProfileResponse?) {
        val bundle = bundleOf("profile" to it)
        findNavController().navigate(R.id.renveLinFragmentRefonte, bundle)
    }
    /**
     * Uses PreferencesHolder.getToken rather than the connected user token. Removing the stored
     * profile first means getStoredLoyaltyProfile returns null until observeLoyalty saves the new
     * one.
     */
    fun fetchLoyaltyProfile() {
        val segmentToken =
            OfferManager.getActiveLine()?.mdnSegmentationToken.orEmpty()
        PreferencesHolder.remove("loyaltyProfileResponse")

        loyaltyViewModel.fetchLoyaltyProfile(PreferencesHolder.getToken(), segmentToken)
    }

    /**
     * Shows a sheet for entering another person's number to look up their bills, with texts taken
     * from LocalizedMessages keys. Confirm hands the entry to submitProcheNumber, and the bills
     * result returns through billsForOtherLiveData, observed here. Success opens the other-number
     * bills screen, and Failure shows the server message on the layout and the error text view.
     */
    fun showPayerProcheSheet() {
        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        dialog.setContentView(R.layout.bottom_sheet_payer_proche_facture)
        val txtInfo2 = dialog.findViewById<TextView>(R.id.under_text)
        val messageErrorTxt = dialog.findViewById<TextView>(R.id.message_error_text_view)
        txtInfo2?.text = LocalizedMessages.findMessage("app_w_696")
        val txtInfo3 = dialog.findViewById<TextView>(R.id.description_text)
        txtInfo3?.text = LocalizedMessages.findMessage("app_w_697")
        val emailLayout = dialog.findViewById<TextInputLayout>(R.id.email_layout)
        val numberEditText = dialog.findViewById<TextInputEditText>(R.id.numberEditText)
        val icError = dialog.findViewById<ImageView>(R.id.error_ic)
        val progress = dialog.findViewById<ProgressBar>(R.id.progress)
        emailLayout?.hint = LocalizedMessages.findMessage("app_w_645")
        numberEditText?.hint = LocalizedMessages.findMessage("app_w_647")
        val confirmBtn = dialog.findViewById<TextView>(R.id.confirm_Btn)
        confirmBtn?.text = LocalizedMessages.findMessage("app_w_700")
        val backButton = dialog.findViewById<ImageView>(R.id.back_arrow)
        MainActivity.activityInstance.stopHandler()
        // The !! throws if the layout has no numberEditText; from here on the field is used as
        // non-null.
        PhoneFormatter.attachPairSpacing(numberEditText!!)

        val validationWatcher = DuplicateInputValidationWatcher (
            layout = emailLayout,
            errorView = messageErrorTxt,
            clearIcon = icError,
            submitButton = confirmBtn,
            fragment = this@ChatBotFragment
        )
        numberEditText.addTextChangedListener(validationWatcher)
        confirmBtn?.setOnClickListener {
            // The same text is passed as both arguments, so the non-empty check and the number
            // sent read the same entry.
            submitProcheNumber(numberEditText.text.toString(), numberEditText.text.toString())
        }

        // Earlier observers are removed so that reopening the sheet does not leave observers tied
        // to older dialogs.
        billViewModel.billsForOtherLiveData.removeObservers(viewLifecycleOwner)
        billViewModel.billsForOtherLiveData.observe(viewLifecycleOwner) { state ->
            when (state) {
                UiResult.Loading -> {
                    progress?.isVisible = true
                }

                is UiResult.Success -> {
                    progress?.isVisible = false
                    val bundle = Bundle().apply {
                        // Reads the field when the result arrives, so the number passed on is
                        // whatever the field holds at that moment.
                        putString("other_number", numberEditText.text.toString())
                    }
                        findNavController().navigate(R.id.billsOtherFragment, bundle)
                    dialog.dismiss()
                    billViewModel.clearBillsForOther()
                }

                is UiResult.Failure -> {
                    progress?.isVisible = false
                    emailLayout?.error = state.detail.messageServer

                    emailLayout?.isErrorEnabled = true
                    if (emailLayout?.childCount == 2) {
                        emailLayout.getChildAt(1)?.visibility = View.GONE
                    }
                    emailLayout?.errorIconDrawable = context?.let {
                        ContextCompat.getDrawable(it, R.drawable.ic_error)
                    }
                    messageErrorTxt?.text = state.detail.messageServer
                    billViewModel.clearBillsForOther()
                }
                null -> Unit
            }
        }
        backButton?.setOnClickListener {
            dialog.dismiss()
            billViewModel.clearBillsForOther()
        }
        dialog.show()

    }

    /**
     * Clears cachedLines and then shows a sheet for recharging another number. Confirm ignores
     * empty text; otherwise it checks the entry with whitespace removed, so "06 12 34 56 78" is
     * checked as "0612345678". A valid number closes the sheet and calls navigateToRecharge, and
     * an invalid one calls showRechargeError.
     */
    private fun showRechargeProcheSheet() {
        AppState.cachedLines = arrayListOf()

        val dialog = BottomSheetDialog(requireContext(), R.style.CustomBottomSheetDialog)
        dialog.setContentView(R.layout.bottom_sheet_recharge_proche)
        val confirmBtn = dialog.findViewById<TextView>(R.id.confirm_Btn)
        val backButton = dialog.findViewById<ImageView>(R.id.back_arrow)
        val numberEditText = dialog.findViewById<EditText>(R.id.numberEditText)!!
        val txtInfo1 = dialog.findViewById<TextView>(R.id.under_text)
        val txtInfo2 = dialog.findViewById<TextView>(R.id.description_text)
        val emailLayout = dialog.findViewById<TextInputLayout>(R.id.email_layout)
        val messageErrorTxt = dialog.findViewById<TextView>(R.id.message_error_text_view)
        val icError = dialog.findViewById<ImageView>(R.id.error_ic)
        PhoneFormatter.attachPairSpacing(numberEditText)

        confirmBtn?.text = LocalizedMessages.findMessage("app_w_0472")
        txtInfo1?.text = LocalizedMessages.findMessage("app_w_0359")
        emailLayout?.hint = LocalizedMessages.findMessage("app_w_645")
        txtInfo2?.text = LocalizedMessages.findMessage("app_w_644")
        numberEditText.hint = LocalizedMessages.findMessage("app_w_647")

        val validationWatcher = InputValidationWatcher(
            layout = emailLayout,
            errorView = messageErrorTxt,
            clearIcon = icError,
            submitButton = confirmBtn,
            fragment = this@ChatBotFragment
        )
        numberEditText.addTextChangedListener(validationWatcher)

        confirmBtn?.setOnClickListener { submitButton ->

            if (numberEditText.text.toString().isNotEmpty()) {
                if (PhoneFormatter.isValidPhone(
                        numberEditText.text.toString().removeWhitespace()
                    )
                ) {
                    dialog.dismiss()
                    navigateToRecharge(numberEditText)


                } else {
                    showRechargeError(emailLayout, icError, messageErrorTxt)
                }

                // For valid input, navigateToRecharge has just set selectedMsisdn, so cachedLines
                // is cleared a second time after the navigation.
                val msisdn = AppState.selectedMsisdn
                if (!msisdn.isNullOrEmpty()) {
                    AppState.cachedLines = arrayListOf()
                }
            }
        }
        backButton?.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()
    }

    /**
     * The default is "0" when loadingInProgress is false and null otherwise. For example, with no
     * hours item and loading finished, voiceValue is "0"; an hours item with balanceValue "120"
     * sends "120" in either case.
     */
    fun navigateToConvertin() {
        val defaultVoiceValue = if (!AppState.loadingInProgress) "0" else null
        // The "hours" balance, when present, overrides the default value
        val voiceValue = AppState.selectedItems.firstOrNull { it.generosityName.equals("hours", true) }?.balanceValue
            ?: defaultVoiceValue

        findNavController().navigate(
            R.id.convertinFragment,
            bundleOf("voiceValue" to voiceValue)
        )
    }

    /**
     * Unless retryLimit equals 1, lines whose uppercased subscriptionType is HOME are left out,
     * and lines with a null type are kept. If nothing remains, the whole cache is sent, or an
     * empty list when the cache is null. For example, [MOBILE, HOME] gives [MOBILE], and [HOME]
     * alone gives [HOME].
     */
    fun navigateToRecharge(numberEditText: EditText) {
        val bundle = Bundle()
        if (AppState.retryLimit != 1) {
            val transactions = arrayListOf<Line>()
            val cachedTransactions = AppState.cachedTransactions
            cachedTransactions?.forEach { transaction ->
                val subscriptionType = transaction.subscriptionType?.uppercase()
                if (!subscriptionType.equals("HOME")) {
                    transactions.add(transaction)
                }
            }
            if (transactions.isNotEmpty()) {
                bundle.putSerializable(
                    "list_line_offer",
                    transactions
                )
            } else {
                bundle.putSerializable(
                    "list_line_offer",
                    AppState.cachedTransactions ?: transactions
                )
            }
        } else {
            // With retryLimit 1, the whole cache is cast, which throws when cachedTransactions is
            // null.
            bundle.putSerializable("list_line_offer", AppState.cachedTransactions as ArrayList<Line>)
        }


        bundle.putInt("main_position", 0)
        AppState.dataLoaded = true

        // Stores the entered text as typed, spaces included, as selectedMsisdn.
        AppState.selectedMsisdn = numberEditText.text.toString()
        findNavController().navigate(
            R.id.myRechargeFragment,
            bundle
        )
       // The LANG preference holds a JSON string, so Gson decodes it to a String; a missing value
       // falls back to fr.
       val bundl = Bundle().apply {
            val lang =
                GsonBuilder().create().fromJson(
                    PreferencesHolder.preferences.getString(
                        "LANG",
                        null
                    ), String::class.java
                )
            putString(
                "langue_choisie",
                lang ?: "fr"
            )
        }
        AnalyticsTracker.track(
            "M200_Rech_initiation",
            bundl
        )
    }

    /**
     * Puts the layout in error state, shows the error icon, hides the layout's second child when
     * it has exactly two, and shows a fixed resource message rather than a server message.
     */
    fun showRechargeError(
        emailLayout: TextInputLayout?,
        icError: ImageView?,
        messageErrorTxt: TextView?
    ) {

        emailLayout?.isErrorEnabled = true
        icError?.isVisible = true
        if (emailLayout?.childCount == 2) {
            emailLayout.getChildAt(1).isVisible = false
        }
        messageErrorTxt?.text = getString(R.string.msg_error_proche)
    }

    /**
     * Any non-empty entry is tracked with language and a connexion_mode that is Visitor when
     * isOnboardingDone is true and Client otherwise. Bills are fetched only when the number is
     * valid once whitespace is removed. An empty entry does nothing.
     */
    fun submitProcheNumber(numberEditText: String, number: String) {
        if (numberEditText.isNotEmpty()) {

            val bundle = Bundle().apply {

                val lang =
                    GsonBuilder().create().fromJson(
                        PreferencesHolder.preferences.getString(
                            "LANG",
                            null
                        ), String::class.java
                    )
                putString(
                    "langue_choisie",
                    lang ?: "fr"
                )
                val lang2 =
                    GsonBuilder().create().fromJson(
                        PreferencesHolder.preferences.getString(
                            "LANG",
                            null
                        ), String::class.java
                    )
                putString(
                    "langue_choisie",
                    lang2 ?: "fr"
                )


                if (AppState.isOnboardingDone()) {
                    putString(
                        "connexion_mode",
                        "Visitor"
                    )
                } else {
                    putString(
                        "connexion_mode",
                        "Client"
                    )
                }
            }

            AnalyticsTracker.track(
                "M508_Fact_saisie_num_proche",
                bundle
            )
            // For example, "06 12 34 56 78" loses its first character and its spaces, giving
            // "612345678", and is requested as "212612345678".
            if (PhoneFormatter.isValidPhone(
                    number.removeWhitespace()
                )
            ) {
                bundle.putString(
                    "other_number",
                    number
                )

                // Drop the leading digit and prefix the country code
                billViewModel.fetchBillsForOther(
                    "212" + number.removeRange(0, 1).removeWhitespace()
                )
            }
        }
    }

    /**
     * Tracks the service-unavailable event with the language, the active line's plan,
     * subscription, segment, offer type, name and recurring amount, and a journey key and value
     * from resources. It then queues removal of the reused sheet and shows it again.
     */
    fun showServiceUnavailable() {
        val bundle = Bundle()

        val lang =
            GsonBuilder().create().fromJson(
                PreferencesHolder.preferences.getString(
                    "LANG",
                    null
                ), String::class.java
            )

        bundle.putString(
            "langue_choisie",
            lang ?: "fr"
        )
        bundle.apply {
            val line = OfferManager.getActiveLine()
            putString("plan_type", line?.planType)
            putString("subscription_type", line?.subscriptionType)
            putString("segment", line?.segment)
            putString("offer_type", line?.offerType)
            putString("offer_name", line?.offerName)
            putString("reccuring_amount", line?.recurringAmount)
            putString(
                getString(R.string.fire_base_cle_parcours),
                getString(R.string.P020_M1504)
            )
        }
        AnalyticsTracker.track(
            "M1504_chang_forf_echec_serv_indis",
            bundle
        )
        val fm = requireActivity().supportFragmentManager
        fm.beginTransaction().remove(btnsheet2).commit()
        activity?.supportFragmentManager?.let {
            // The isAdded check skips showing while the instance is still attached, since the
            // removal committed above runs asynchronously.
            if (!btnsheet2.isAdded) {
                btnsheet2.show(it, "ModalBottomSheet")
            }
        }
    }

    /**
     * Same remove-then-show pattern as showServiceUnavailable, applied to the migration sheet and
     * without analytics.
     */
    fun showMigrationSheet() {
        val fm = requireActivity().supportFragmentManager
        fm.beginTransaction().remove(btnsheetMigration).commit()
        activity?.supportFragmentManager?.let {
            if (!btnsheetMigration.isAdded) {
                btnsheetMigration.show(
                    it,
                    "ModalBottomSheet"
                )
            }
        }
    }

/**
 * Requests SIM info for the active line with the raw stored token. is2G must be exactly true to
 * open OTP entry with fromMyLine; false or null shows the error popup with a fixed JSON error
 * payload. Success and Failure both hide progress and clear the SIM info state, and a new observer
 * is added on every call.
 */
fun checkSimInfo() {
    val offer = OfferManager.getActiveLine()
    val msisdn = offer?.mdn ?: ""
    val prefs = PreferencesHolder.preferences
    val clientJson = prefs.getString("connectedUser", null)
    val clientResponse = GsonBuilder().create().fromJson(clientJson, ClientResponse::class.java)
    val accessToken = clientResponse?.accessToken ?: ""

    viewModelMyLine.callGetSimInfo(msisdn, accessToken)

    viewModelMyLine.simInfoLive.observe(viewLifecycleOwner, Observer { state ->
        if (state == UiResult.Loading) {
            binding.progress.visibility = View.VISIBLE

        } else if (state is UiResult.Success) {
            binding.progress.visibility = View.GONE
            val is2G = (state.data as GetSimInfoResponse).is2G
            if (is2G == true) {
                val bundle  = bundleOf("fromMyLine" to true)
                findNavController().navigate(
                    R.id.enter_otp_identification_fragment,
                    bundle
                )
            } else {
                MainActivity.activityInstance.showErrorPopupConfig("{\"error\":\"sim_mdn_002\"}")
            }
            viewModelMyLine.clearSimInfo()

        } else if (state is UiResult.Failure) {
            binding.progress.visibility = View.GONE
            viewModelMyLine.clearSimInfo()
            (activity as MainActivity).showErrorPopupConfig(state.detail.messageServer)
        }

    })
}

}
