/*
 * Turns action codes from deep links and notifications into in-app navigation. resolveActionCode
 * sends two codes straight to the listener and maps the rest through an alias table before
 * dispatchDeepLink, which either sets the code aside when no lines are loaded or matches it,
 * ignoring case, against the key lists in AppState and hands it to one handler. Handlers switch
 * tabs on the bottom NavHostController, navigate the inner NavController, start
 * StoreOfferActivity, or pass a DeepLinkAction to the listener. setProviders must run first; until
 * then every provider returns null, so the safe calls skip all navigation and listener calls.
 */
package com.eltara.ma.app.common.deeplink

import android.content.Intent
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import com.eltara.ma.app.AppNavDirections
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.common.NavigationUtilsFragment
import com.eltara.ma.app.common.design.callbacks.TutorialCallback
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.boutique.postPayeForfaitStore.offres.StoreOfferActivity
import com.eltara.ma.app.ui.dashboard.DashboardRoute
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import logging.Logger
import app.session.OfferManager

/**
 * Deep link + notification routing.
 * Navigation controllers, the activity and the tutorial callback come from the providers given to [setProviders].
 */
class DeepLinkHandler {

    /**
     * Actions this class does not perform itself; they go to DeeplinkActionHandler.handleAction or
     * handleActionId along with the raw code, and the receiver decides what each one does.
     */
    sealed class DeepLinkAction {
        object SwapSimAction : DeepLinkAction()
        object ChangeNumberAction : DeepLinkAction()
        object B2bPlanAction : DeepLinkAction()
        object B2cPlanAction : DeepLinkAction()
        object MigrationAction : DeepLinkAction()
        object ChangeContactNumberAction : DeepLinkAction()
        object CallHistoryAction : DeepLinkAction()
        object IdentificationAction : DeepLinkAction()
        object ConvertinAction : DeepLinkAction()
        object NearbyRechargeAction : DeepLinkAction()
        object NearbyBillAction : DeepLinkAction()
        object Recharge33Action : DeepLinkAction()
        object AvanceRechargeAction : DeepLinkAction()
        object GameAction : DeepLinkAction()
        object ClientServiceAction : DeepLinkAction()
        object NetworkConfigAction : DeepLinkAction()
        object SocialMediaAction : DeepLinkAction()
        object PukCodeAction : DeepLinkAction()
        object AssistanceAction : DeepLinkAction()
        object ChangePlanAction : DeepLinkAction()
    }

    companion object {
        var pendingDeepLink = ""
    }

    /**
     * Set by setProviders from the activity; while it is null, every branch that only notifies the
     * listener does nothing.
     */
    var listener: DeeplinkActionHandler? = null
    /**
     * Each provider is a lambda, not a stored reference, so every call asks for the current
     * controller or activity; the defaults return null until setProviders replaces them.
     */
    private var navControllerProvider: () -> NavController? = { null }
    private var navHostControllerProvider: () -> NavHostController? = { null }
    private var activityProvider: () -> MainActivity? = { null }
    private var tutorialCallbackProvider: () -> TutorialCallback? = { null }

    /**
     * Replaces all four providers at once and derives listener from the activity provider, so this
     * must run before any deep link is resolved.
     */
    fun setProviders(navControllerProvider: () -> NavController?, navHostControllerProvider: () -> NavHostController?, activityProvider: () -> MainActivity?, tutorialCallbackProvider: () -> TutorialCallback?) {
        this.navControllerProvider = navControllerProvider
        this.navHostControllerProvider = navHostControllerProvider
        this.activityProvider = activityProvider
        this.tutorialCallbackProvider = tutorialCallbackProvider
        // The activity must implement DeeplinkActionHandler. A null activity gives a null
        // listener, and any other type fails this cast.
        listener = activityProvider() as DeeplinkActionHandler?
    }

    /**
     * Only swaps the bottom-tab provider; listener and the other providers keep their current
     * values.
     */
    fun updateNavHostControllerProvider(provider: () -> NavHostController?) {
        navHostControllerProvider = provider
    }

    /**
     * Entry point for raw action codes. excludedActionCodes is matched against the code after
     * alias mapping, not against the raw code.
     */
    fun resolveActionCode(actionCode: String, excludedActionCodes: Set<String> = emptySet()) {
        // Aliases from external action codes to the keys the handlers recognise; several aliases
        // can share a target, so "renveLinCinema" and "cinema" both become "club_inwi_cinema".
        val keyMapping = mapOf(
            "rechargeForfaitKey" to "recharge",
            "factureKey" to "facture",
            "paimentFactureProcheKey" to "factureproche",
            "rechargeProcheKey" to "rechargeproche",
            "changeLigneKey" to "changenumber",
            "saveLineKeyKey" to "identif",
            "swapsimKey" to "swapsim",
            "changementForfaitKey" to "chforfaitmobile",
            "migrationForfaitKey" to "migration",
            "avanceRechargeKey" to "avance_recharge",
            "roamingKey" to "roaming",
            "renveLinKey" to "renveLinKey",
            "convertin" to "convertin",
            "displayQrCode" to "qr_mdn",
            "get_puk_action" to "codepuk",
            "faq_action" to "aide",
            "tchat_action" to "chat",
            "contact_action" to "formulaireb2c",
            "swap_sim_action" to "sav",
            "vas" to "vas",
            "kdo" to "club_inwi_kdo",
            "advantage_partners" to "club_inwi_advantages",
            "ticketing" to "club_inwi_ticketing",
            "renveLinCinema" to "club_inwi_cinema",
            "cinema" to "club_inwi_cinema",
            "networkConfig" to "networkConfig",
            "swap-wifi6" to "swap-wifi6"
        )

        // These two codes skip the key lists and the line check in dispatchDeepLink and go
        // directly to the listener.
        when (actionCode) {
            "social_media_action" -> listener?.handleAction(DeepLinkAction.SocialMediaAction, actionCode)
            "clt_serv_action" -> listener?.handleAction(DeepLinkAction.ClientServiceAction, actionCode)
            else -> {
                // A code with no alias passes through unchanged, so "accueil" stays "accueil"
                // while "faq_action" becomes "aide".
                val key = keyMapping[actionCode] ?: actionCode
                dispatchDeepLink(key, excludedActionCodes = excludedActionCodes)
            }
        }
    }

    /**
     * Always switches the bottom host to the Club tab; the inner fragment opens with the caller's
     * bundle only when actionCode is non-empty, so an empty code just shows the tab.
     */
    fun openRenveLin(actionCode: String, bundle: Bundle) {
        navHostControllerProvider()?.navigate(DashboardRoute.CLUB_INWI.route)
        if (actionCode.isNotEmpty()) {
            val navController = navControllerProvider()
            navController?.navigate(ViewIds.renveLinFragmentRefonte, bundle)
        }
    }

    /**
     * A null keyValue falls back to the code stored in MainActivity.deeplinkView, which is cleared
     * either way so the same stored code is not consumed twice.
     */
    fun dispatchDeepLink(keyValue: String?, topics: String = "", excludedActionCodes: Set<String> = emptySet()) {
        val deeplinkView = keyValue ?: MainActivity.deeplinkView
        MainActivity.deeplinkView = ""
        // Empty codes and excluded codes stop here, before any state in AppState is touched.
        if (deeplinkView.isEmpty() || deeplinkView in excludedActionCodes) return

        // With no lines loaded and outside the first launch, the code is only logged and kept in
        // AppState.lastNotificationId; nothing navigates on this call.
        if (OfferManager.getLines().isEmpty() && !AppState.isFirstLaunch) {
            Logger.forTag("Deeplink").log(deeplinkView)
            AppState.lastNotificationId = deeplinkView
            return
        }
        MainActivity.deeplinkView = ""
        // Once the code is actually being routed, a matching stored notification id is cleared.
        if (deeplinkView == AppState.lastNotificationId) AppState.lastNotificationId = null

        // Case-insensitive lookup of the code in each configured key list
        val lowerView = deeplinkView.lowercase()
        // The first list containing the code wins, so a code listed in both menuKeys and
        // serviceKeys, such as "renveLinKey", only reaches handleNavigationAction. The match here
        // ignores case, but handlers get the original casing and compare it exactly.
        when {
            AppState.menuKeys.any { it.lowercase() == lowerView } -> handleNavigationAction(deeplinkView, topics)
            AppState.serviceKeys.any { it.lowercase() == lowerView } -> handleAccountAction(deeplinkView, topics)
            AppState.helpKeys.any { it.lowercase() == lowerView } -> handleAssistanceAction(deeplinkView)
            AppState.vasKeys.any { it.lowercase() == lowerView } -> navigateToServices(deeplinkView)
            AppState.acquisitionKeys.any { it.lowercase() == lowerView } -> handleAcquisitionAction(deeplinkView)
            // Checked only after every key list misses, and unlike those lookups this prefix test
            // is case-sensitive.
            deeplinkView.startsWith("vasShortcut") -> handleVasShortcut(deeplinkView)
        }
    }

    /**
     * Chooses between the B2B and B2C plan actions for Club codes. First launch or a retryLimit of
     * 1 always gives B2B; otherwise a null active line or null planType makes the nullable equals
     * return false, so the result is B2C.
     */
    private fun planDeepLinkAction(): DeepLinkAction {
        if (AppState.isFirstLaunch || AppState.retryLimit == 1) return DeepLinkAction.B2bPlanAction
        val line = OfferManager.getActiveLine()
        return if (line?.planType.equals("B2B", ignoreCase = true)) DeepLinkAction.B2bPlanAction else DeepLinkAction.B2cPlanAction
    }

    /**
     * Menu keys: dashboard tabs go through the bottom host, while detail screens go through the
     * inner NavController. Codes not listed here fall through without any effect.
     */
    private fun handleNavigationAction(action: String, topics: String) {
        val nav = navControllerProvider()
        val bottomNav = navHostControllerProvider()
        when (action) {
            "accueil" -> bottomNav?.navigate(DashboardRoute.HOME.route)
            "myline", "maligne", "my_line" -> bottomNav?.navigate(DashboardRoute.MY_LINE.route)
            "params" -> nav?.navigate(ViewIds.settingsFragment)
            "profil" -> nav?.navigate(ViewIds.profileFragment)
            "assistance" -> bottomNav?.navigate(DashboardRoute.ASSISTANCE.route)
            "service" -> bottomNav?.navigate(DashboardRoute.SERVICES.route)
            "qr_mdn" -> {
                val activeLine = OfferManager.getActiveLine()
                // The QR screen only opens for a MOBILE subscription, compared ignoring case; any
                // other line type, or no active line, does nothing.
                if (activeLine?.subscriptionType.equals("MOBILE", ignoreCase = true)) nav?.navigate(ViewIds.displayMdnQrCodeFragment)
            }
            "qr_catalogue" -> {
                val activeLine = OfferManager.getActiveLine()
                if (activeLine?.subscriptionType.equals("MOBILE", ignoreCase = true)) {
                    // The flag tells the recharge QR screen it was opened from a deep link rather
                    // than from its usual entry.
                    val bundle = Bundle().apply { putBoolean("fromDeeplinkHome", true) }
                    nav?.navigate(ViewIds.qrCodeRechargeFragment, bundle)
                }
            }
            "notification" -> {
                // Same first-launch and retryLimit guard as planDeepLinkAction; here it returns
                // without navigating at all.
                if (AppState.isFirstLaunch || AppState.retryLimit == 1) return
                // Explicit topics win over the topic stored in MainActivity; for example
                // "tag_a,tag_b" becomes two match values, and no topics at all gives an empty
                // list.
                val topicList = when {
                    topics.isNotEmpty() -> topics.split(",")
                    MainActivity.topic.isNotEmpty() -> MainActivity.topic.split(",")
                    else -> emptyList()
                }
                // Cleared after reading so a stored topic affects only one notification
                // navigation.
                MainActivity.topic = ""
                navigateToNotifications(topicList, nav)
            }
            "rouefortune", "raffle" -> listener?.handleAction(DeepLinkAction.GameAction, action)
            "renveLinKey", "club_inwi_ticketing", "club_inwi_kdo" -> {
                listener?.handleAction(planDeepLinkAction(), action)
                Logger.forTag("Deeplink").log(action)
            }
            "club_inwi_advantages", "club_inwi_cinema" -> {
                // These two Club codes use handleActionId, which also receives topics; the other
                // Club codes above use handleAction without it.
                listener?.handleActionId(planDeepLinkAction(), action, topics)
                Logger.forTag("Deeplink").log(action)
            }
        }
    }

    /**
     * Service keys: account and line management screens. Several branches need two non-null values
     * (activity and nav, or tutorial callback and nav) and do nothing if either is missing.
     */
    private fun handleAccountAction(action: String, topics: String) {
        val nav = navControllerProvider()
        val bottomNav = navHostControllerProvider()
        val activity = activityProvider()
        when (action) {
            "change_number" -> {
                // The My Line tab opens first in both cases; the main line is then left to the
                // listener, while any other line sets selectedSimSlot to 1 before opening the
                // change-number screen.
                bottomNav?.navigate(DashboardRoute.MY_LINE.route)
                if (OfferManager.getActiveLine()?.isMain == true) listener?.handleAction(DeepLinkAction.ChangeNumberAction, action)
                else { AppState.selectedSimSlot = 1; nav?.navigate(ViewIds.changeNumberFragment) }
            }
            "solde" -> {
                MainActivity.flag = true
                val bundle = Bundle().apply {
                    // The balance screen gets the full line list and the active line index, where
                    // getLineIndexOrZero falls back to 0.
                    putSerializable("list_line_offer", OfferManager.getLines() as ArrayList<Line>)
                    putInt("main_position", OfferManager.getLineIndexOrZero())
                    putString("frome", "fromhome")
                }
                nav?.navigate(ViewIds.myBalanceFragment, bundle)
            }
            "esim" -> nav?.navigate(ViewIds.esimFragment)
            "gestionligne" -> {
                val bundle = Bundle().apply {
                    // topics doubles as the source label for line management, defaulting to "home"
                    // when empty.
                    putString("source", topics.ifEmpty { "home" })
                    putSerializable("list_line_offer", OfferManager.getLines() as ArrayList<Line>)
                    putInt("main_position", OfferManager.getLineIndexOrZero())
                }
                nav?.navigate(ViewIds.gestionLineFragment, bundle)
            }
            "orderTracking" -> nav?.navigate(ViewIds.action_dashboardFragment_to_orderTrackingInfoFragment)
            "migration" -> listener?.handleAction(DeepLinkAction.MigrationAction, action)
            "recharge" -> if (activity != null && nav != null) NavigationUtilsFragment.navigateToRechargeFromController(nav, OfferManager.getLineIndexOrZero(), activity)
            "changenumber" -> if (activity != null && nav != null) NavigationUtilsFragment.navigateToChangeNumber(nav, activity)
            "chforfaitmobile", "chforfaitidar", "changeofrftth" -> listener?.handleAction(DeepLinkAction.ChangePlanAction, action)
            "facture" -> { if (OfferManager.getLines().isNotEmpty()) nav?.navigate(ViewIds.billsFragment) }
            "rechargeproche" -> listener?.handleAction(DeepLinkAction.NearbyRechargeAction, action)
            "factureproche" -> listener?.handleAction(DeepLinkAction.NearbyBillAction, action)
            "identif" -> listener?.handleAction(DeepLinkAction.IdentificationAction, action)
            "swapsim" -> listener?.handleAction(DeepLinkAction.SwapSimAction, action)
            "volte" -> nav?.navigate(ViewIds.voLTEFragment)
            "historyCall" -> listener?.handleAction(DeepLinkAction.CallHistoryAction, action)
            "compatiblesimKey" -> nav?.navigate(AppNavDirections.factory.createDevice("app_esim_026"))
            "installesimKey" -> {
                val tutorialCallback = tutorialCallbackProvider()
                // The tutorial screen is built from the tutorial callback, so both it and the
                // NavController must be available.
                if (tutorialCallback != null && nav != null) nav.navigate(AppNavDirections.factory.createTutorial(tutorialCallback, "app_esim_002"))
            }
            "roaming", "romming" -> nav?.navigate(ViewIds.roamingFragment)
            "avance_recharge" -> listener?.handleAction(DeepLinkAction.AvanceRechargeAction, action)
            "convertin" -> validAction(action, nav)
            "recharge33" -> listener?.handleAction(DeepLinkAction.Recharge33Action, action)
            "changeContactNumber" -> listener?.handleAction(DeepLinkAction.ChangeContactNumberAction, action)
            "campusConnecte" -> nav?.navigate(ViewIds.campusAdvantagesFragment)
            "renveLinKey", "club_inwi_advantages", "club_inwi_kdo", "club_inwi_cinema", "club_inwi_ticketing" -> {
                listener?.handleAction(planDeepLinkAction(), action)
                Logger.forTag("Deeplink").log(action)
            }
            "swap-wifi6" -> {
                // Analytics event for the wifi6 swap entry
                activityProvider()?.let { act ->
                    AnalyticsEvents.trackFtthWifi6(
                        act,
                        OfferManager.getActiveLine()?.segment,
                        "MI2901_init_wifi6",
                        OfferManager.getActiveLine()?.offerName,
                    )
                }
                // Navigation happens even when no activity is available for the analytics event.
                nav?.navigate(ViewIds.swapVerWifi6Fragment)
            }
        }
    }

    /**
     * Help keys: every branch first switches to the Assistance tab, then opens the help screen
     * with an optional flag or hands the rest to the listener.
     */
    private fun handleAssistanceAction(action: String) {
        val nav = navControllerProvider()
        val bottomNav = navHostControllerProvider()
        when (action) {
            "aide" -> { bottomNav?.navigate(DashboardRoute.ASSISTANCE.route); nav?.navigate(ViewIds.helpFragment) }
            "chat" -> { bottomNav?.navigate(DashboardRoute.ASSISTANCE.route); nav?.navigate(ViewIds.helpFragment, Bundle().apply { putBoolean("tochat", true) }) }
            "formulaireb2b", "formulaireb2c" -> { bottomNav?.navigate(DashboardRoute.ASSISTANCE.route); nav?.navigate(ViewIds.helpFragment, Bundle().apply { putBoolean("tocontact", true) }) }
            "pertevol" -> { bottomNav?.navigate(DashboardRoute.ASSISTANCE.route); listener?.handleAction(DeepLinkAction.AssistanceAction, action) }
            "networkConfig" -> { bottomNav?.navigate(DashboardRoute.ASSISTANCE.route); listener?.handleAction(DeepLinkAction.NetworkConfigAction, action) }
            "codepuk" -> { bottomNav?.navigate(DashboardRoute.ASSISTANCE.route); listener?.handleAction(DeepLinkAction.PukCodeAction, action) }
            "sav" -> { bottomNav?.navigate(DashboardRoute.ASSISTANCE.route); listener?.handleAction(DeepLinkAction.AssistanceAction, action) }
        }
    }

    /**
     * Public variant for codes of the form "vasShortcut/<category>". For "vasShortcut/games", the
     * prefix removal leaves "games", which fills the {labelFr} placeholder of the services route.
     */
    fun handleVasShortcut(actionCode: String) {
        if (actionCode.isEmpty() || !actionCode.startsWith("vasShortcut")) return
        // replace removes every occurrence of "vasShortcut/", and a bare "vasShortcut" has no
        // slash, so the whole code becomes the category.
        val categorie = actionCode.replace("vasShortcut/", "")
        val deeplinkKey = if (categorie != "vas") {
            // Replace route placeholder directly
            DashboardRoute.SERVICES.route.replace("{labelFr}", categorie)
        } else {
            // The category "vas" opens the services route unchanged.
            DashboardRoute.SERVICES.route
        }
        navHostControllerProvider()?.navigate(deeplinkKey)
    }

    /**
     * Same route building as handleVasShortcut, but the matched VAS key itself is the category.
     */
    private fun navigateToServices(action: String) {
        val deeplink = if (action != "vas") {
            // Replace route placeholder directly
            DashboardRoute.SERVICES.route.replace("{labelFr}", action)
        } else {
            DashboardRoute.SERVICES.route
        }
        navHostControllerProvider()?.navigate(deeplink)
    }

    /**
     * Acquisition keys: the connected PSP case stays in the nav graph, while the other cases start
     * StoreOfferActivity with a PARAM_STORE extra naming the store; a null activity skips those
     * launches.
     */
    private fun handleAcquisitionAction(action: String) {
        val context = activityProvider()
        val nav = navControllerProvider()
        when (action) {
            "acquisition_psp_connected" -> nav?.navigate(ViewIds.acquisitionChoiceFragment)
            "acquisition_psp_not_connected" -> context?.startActivity(Intent(context, StoreOfferActivity::class.java).apply { putExtra("PARAM_STORE", "storeForfaitPostpaid") })
            "acquisition_adsl_connected" -> context?.startActivity(Intent(context, StoreOfferActivity::class.java).apply { putExtra("PARAM_STORE", "storeAdsl") })
            "acquisition_ftth_connected" -> context?.startActivity(Intent(context, StoreOfferActivity::class.java).apply { putExtra("PARAM_STORE", "storeFtth") })
            "acquisition_idar_not_connected", "acquisition_idar_connected" -> context?.startActivity(Intent(context, StoreOfferActivity::class.java).apply { putExtra("PARAM_STORE", "storeIdar") })
        }
    }

    /**
     * Opens the conversion screen only when the current service configuration lists a "convertin"
     * action in maLigne; a missing configuration or no such entry returns silently.
     */
    private fun validAction(from: String, nav: NavController?) {
        val maLigne = OfferManager.getCurrentServiceConfigurations()?.maLigne ?: return
        if (maLigne.none { it.actionCode == "convertin" }) return
        // A networkChecking value other than true, including null, counts as not checking; with
        // items selected the screen opens directly, otherwise the listener handles the request.
        if (AppState.networkChecking != true && AppState.selectedItems.isNotEmpty()) {
            // Voice value comes from the "hours" balance when present
            var voiceValue = if (AppState.isLoading) null else "0"
            if (nav != null) {
                // Only the first item named "hours", compared ignoring case, can override the
                // default, and only when its balanceValue is non-null.
                val hours = AppState.selectedItems.firstOrNull { it.generosityName.equals("hours", ignoreCase = true) }
                hours?.balanceValue?.let { voiceValue = it }
                nav.navigate(ViewIds.convertinFragment, bundleOf("voiceValue" to voiceValue))
            }
        } else {
            listener?.handleAction(DeepLinkAction.ConvertinAction, from)
        }
    }

    private fun navigateToNotifications(matchValues: List<String>, nav: NavController?) {
        // With no topics, the notification list opens without a target position.
        if (matchValues.isEmpty()) { nav?.navigate(ViewIds.notificationfragment); return }
        // Topics may carry a "tag_" prefix, while line tags are compared without it.
        val cleanMatchValues = matchValues.map { it.removePrefix("tag_") }
        // The active line is kept when its tag matches any topic; for topics ["a","b"] and an
        // active tag "B", the active index stays.
        var targetPosition = OfferManager.getActiveLineIndex()
        val activeLineTag = OfferManager.getLineAt(targetPosition)?.tag
        if (cleanMatchValues.none { it.equals(activeLineTag, ignoreCase = true) }) {
            // Otherwise the first line whose tag matches is chosen; when none matches,
            // indexOfFirst gives -1, and that value is what gets passed as targetPosition.
            targetPosition = OfferManager.getLines().indexOfFirst { cleanMatchValues.any { m -> m.equals(it.tag, ignoreCase = true) } }
        }
        nav?.navigate(ViewIds.notificationfragment, bundleOf("targetPosition" to targetPosition))
    }
}
