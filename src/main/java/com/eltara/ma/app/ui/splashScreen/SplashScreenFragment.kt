/*
 * Runs the startup screen: it applies the saved language, blocks the app on rooted devices or no
 * network, and otherwise loads the app configuration before routing to onboarding, login or the
 * dashboard. The view model's version LiveData drives handleVersionCheckResult, which calls
 * checkConfigVersion. That method either reuses the cached configuration or asks the view model
 * for a new one, which arrives through observeConfig and handleConfigResult. checkAppVersion
 * either shows the update popup or calls saveConfiguration. saveConfiguration copies the values
 * into AppState and calls finishSplash. The checkVersionResult and hasRouted fields are shared
 * across these callbacks, and hasRouted makes routeNextScreen act at most once per created view.
 */
package com.eltara.ma.app.ui.splashScreen

import timber.log.Timber
import com.google.firebase.crashlytics.FirebaseCrashlytics
import analytics.AnalyticsTracker
import android.animation.Animator
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.google.firebase.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.eltara.ma.app.LayoutIds
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.UiResult
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.client.ClientResponse
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.data.models.configuration.CheckVersion
import com.eltara.ma.app.data.models.configuration.ConfigueResponse
import com.eltara.ma.app.util.ActionCodeStore
import com.eltara.ma.app.util.AnalyticsEvents
import com.eltara.ma.app.util.AppState
import com.eltara.ma.app.util.DeviceUtils
import com.eltara.ma.app.util.UuidStore
import com.zeugmasolutions.localehelper.Locales
import app.databinding.LottieFrameBinding
import app.databinding.RelativeTextBinding
import app.di.getAppComponent
import app.network3.NetworkUtils
import pe.b_2
import java.util.Locale
import kotlinx.coroutines.launch

class SplashScreenFragment : Fragment() {
    private lateinit var binding: LottieFrameBinding

    private var locale: Locale? = null
    /**
     * Set only by a successful version check and cleared by refreshResources. While it is null,
     * checkAppVersion skips the update popup and checkConfigVersion always fetches a new
     * configuration.
     */
    private var checkVersionResult: CheckVersion? = null
    /**
     * Guards routeNextScreen, which can be reached both from finishSplash and from the deep-link
     * callback. It is reset in onCreateView so a recreated view can route again.
     */
    private var hasRouted = false

    companion object {
        /**
         * Assigned in onCreateView and passed to the update popup. Being lateinit, reading it
         * before the first onCreateView throws.
         */
        lateinit var instance: SplashScreenFragment
    }
    private val viewModel by viewModels<SplashScreenViewModel> {
        SplashScreenFragment.SplashViewModelFactory(this)
    }
    class SplashViewModelFactory(
        private val fragment: SplashScreenFragment
    ) :
        ViewModelProvider.Factory {
        /**
         * Ignores modelClass and returns the app component's splash view model with an unchecked
         * cast, so it only fits requests for SplashScreenViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return fragment.getAppComponent()
                .splashScreenViewModel() as T
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        hasRouted = false
        // Per-launch stores are cleared before anything else so no value from an earlier session
        // leaks into this start.
        UuidStore.clearUuid()
        ActionCodeStore.clearActionCode()
        applySavedLanguage()
        binding = DataBindingUtil.inflate(
            inflater, LayoutIds.fragment_splash_screen, container, false
        )
         instance = this


        try {
            val multipleStacks = Exception("DEVICE_ROOTED_START_APP")
            FirebaseCrashlytics.getInstance().recordException(multipleStacks)
        } catch (e: Exception) {
            Timber.tag("SplashScreenFragment").e(e)
        }
        // Either condition blocks startup. Root traces take priority, so a rooted device that is
        // also offline gets the root popup, not the network popup.
        if (!NetworkUtils.isConnected(requireContext()) || DeviceUtils.collectRootTraces().isNotEmpty()) {
            if (DeviceUtils.collectRootTraces().isNotEmpty()) {
                val analyticsTracker: AnalyticsTracker = AnalyticsTracker

                analyticsTracker.logEvent(
                    "M3200_load_device_root_popup",
                    AnalyticsEvents.buildSimpleBundle(
                        requireContext(), getString(
                            StringResources._050
                        )
                    )
                )
                try {
                    val multipleStacks = Exception("M3200_load_device_root_popup")
                    // The collected traces replace the exception's stack so the Crashlytics report
                    // carries them.
                    multipleStacks.stackTrace = DeviceUtils.collectRootTraces().toTypedArray()
                    FirebaseCrashlytics.getInstance().recordException(multipleStacks)
                } catch (e: Exception) {
                    Timber.tag("SplashScreenFragment").e(e)
                }
                val dialogBuilder: AlertDialog.Builder =
                    AlertDialog.Builder(requireContext())
                val dialogBinding = DataBindingUtil.inflate<RelativeTextBinding>(
                    LayoutInflater.from(requireContext()),
                    LayoutIds.device_not_allowed_popup,
                    null,
                    false
                )

                val dialog: AlertDialog = dialogBuilder.create()
                dialog.setView(dialogBinding.root)
                // Back press and outside taps cannot close the dialog. Tapping subtitleText, which
                // finishes the activity, is the only exit wired here.
                dialog.setCancelable(false)
                // Clears the window's default background so only the inflated layout is drawn.
                dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                dialogBinding.subtitleText.setOnClickListener {
                    activity?.finish()
                }


                dialog.show()
            } else {
                (activity as MainActivity).showInternetErrorPopup()
            }

        } else {

            // The cached configuration is read here only for its dataHash. With no cache the
            // version check is sent an empty string.
            val jsonObject: AppConfiguration? = GsonBuilder().create().fromJson(
                PreferencesHolder.getPreferences().getString("APP-Configuration3.26.1", null),
                AppConfiguration::class.java
            )
            fetchVersionCheck(jsonObject?.dataHash ?: "")
            viewModel.checkConfigRecharge()

            // A successful result stores maxItem through AppState.setMaxRetries. Both success and
            // failure clear the result in the view model, and any other value is ignored.
            viewModel.configRecharge.observe(viewLifecycleOwner, Observer { result ->
                when (result) {
                    is UiResult.Success<*> -> {
                        AppState.setMaxRetries((result.data as ConfigueResponse).maxItem)
                        viewModel.clearConfigRecharge()
                    }

                    is UiResult.Failure -> {
                        viewModel.clearConfigRecharge()

                    }
                    else -> {}
                }
            })


            observeConfig(::onDataChanged)

            binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {}

                // The token is requested on every loop of the animation, so it can be fetched
                // several times while the splash waits.
                override fun onAnimationRepeat(animation: Animator) {

                    fetchFcmToken()

                }

                override fun onAnimationCancel(animation: Animator) {


                }
            })
        }

        return binding.root
    }

    private fun onDataChanged(data: Boolean) {
        print("on data observable changed")
    }


    /**
     * The configuration is saved to preferences before the version check, so even when the update
     * popup stops startup, the next launch finds it cached. A versionStatus that is null or does
     * not start with "OK" shows the popup and returns. A null status reaches the popup as the text
     * "null".
     */
    private fun checkAppVersion(
        appConfiguration: AppConfiguration,
        callback: ((Boolean) -> Unit)?
    ) {
        PreferencesHolder.saveObject(appConfiguration, "APP-Configuration3.26.1")
        checkVersionResult?.let { result ->
            if (!result.versionStatus.orEmpty().startsWith("OK")) {
                MainActivity.activityInstance.showUpdateAppPopup(
                    instance,
                    appConfiguration,
                    callback,
                    result.versionStatus.toString(),
                    result.endpoint + "com.example.selfcaremobile"
                )
                return
            }
        }

        saveConfiguration(appConfiguration, callback)
    }

    /**
     * Falls back only to the configuration cached in preferences, not to the bundled asset. The
     * callback is dropped (null) on this path.
     */
    private fun loadConfigOrShowError(msg: String?) {
        val cachedJson = PreferencesHolder.getPreferences().getString("APP-Configuration3.26.1", null)
        val cachedConfig: AppConfiguration? =
            GsonBuilder().create().fromJson(cachedJson, AppConfiguration::class.java)

        if (cachedConfig != null) {
            checkAppVersion(cachedConfig, null)
        } else {
            (activity as MainActivity).showErrorPopupAppConfig(msg)
        }
    }



    /**
     * Gson returns null for a null string, so a missing preference falls through to the asset
     * file. If the asset is missing, opening it throws and the result is null. If context is null,
     * rawJson is "" and Gson yields null. Casting that null throws, which the catch also turns
     * into null.
     */
    private fun loadCachedConfig(): AppConfiguration? {
        val prefs = PreferencesHolder.getPreferences()
        val cachedJson = prefs.getString("APP-Configuration3.26.1", null)

        return GsonBuilder().create().fromJson(cachedJson, AppConfiguration::class.java) ?: try {
            // Fall back to the configuration bundled in the assets
            val version = "app-config"
            val rawJson = context?.assets?.open("configs/$version.json")
                ?.bufferedReader()
                ?.use { it.readText() } ?: ""
            Gson().fromJson<Any?>(rawJson, object : com.google.gson.reflect.TypeToken<AppConfiguration>() {}.type) as AppConfiguration
        } catch (e: Exception) {
            Timber.tag("AppConfigFile").e(e)
            null
        }
    }
    /**
     * handleDeepLinkIntent only starts an asynchronous request, so routeNextScreen runs at once
     * here. The later call from handleDeepLink then returns early because hasRouted is already
     * set.
     */
    private fun finishSplash() {
        binding.animationView.cancelAnimation()
        AppState.setCurrentScreen("home")
        handleDeepLinkIntent()
        routeNextScreen()
    }
    private fun getSplashViewModel(): SplashScreenViewModel {
        return viewModel

    }
    private fun fetchVersionCheck(dataHash: String) {
        getSplashViewModel().version.observe(viewLifecycleOwner) { result ->
            handleVersionCheckResult(result)
        }
        getSplashViewModel().checkVersion(dataHash)
    }

    /**
     * Success and failure both go on to checkConfigVersion. Only success stores the CheckVersion,
     * so after a failure checkConfigVersion always fetches a new configuration.
     */
    private fun handleVersionCheckResult(result: Any?) {
        when (result) {
            is UiResult.Success<*> -> {
                checkVersionResult = result.data as CheckVersion
                checkConfigVersion()
            }

            is UiResult.Failure -> {
                checkConfigVersion()
            }
        }
    }

    /**
     * Services and carousel are appended to whatever AppState already holds, while homeTabBarDTOS
     * replaces the cached products. Missing values default to 120 for the OTP duration, 120 for
     * the dashboard refresh (stored as a Long in idleDelay) and 1200 for redirectTime (stored in
     * sessionTimeout). The callback fires only after finishSplash has started routing.
     */
    fun saveConfiguration(
        data: AppConfiguration,
        callback: ((Boolean) -> Unit)?
    ) {
        data.services?.let { AppState.getCachedNumbers()!!.addAll(it) }
        data.carousel?.let { AppState.getCachedBillItems()!!.addAll(it) }
        data.pwdConfig?.let { AppState.setPasswordPattern(it) }
        val otpValue = data.otpDurationDTO?.duration ?: 120
        AppState.setMaxInputLength(otpValue)
        val dashboardRefresh = data.rafraichissementDTO?.refreshDashboard ?:  120
        AppState.idleDelay = dashboardRefresh.toLong()
        val forgotPasswordRedirect = data.rafraichissementDTO?.redirectTime ?: 1200
        AppState.sessionTimeout = forgotPasswordRedirect
        data.homeTabBarDTOS?.let {
            AppState.getCachedProducts().clear()
            AppState.getCachedProducts().addAll(it)
        }
        finishSplash()
        callback?.invoke(true)
    }

    /**
     * The new configuration comes back through the appConfig observer set in observeConfig. With
     * checkVersionResult null, checkAppVersion goes straight to saveConfiguration.
     */
    fun refreshResources() {
        // The version check has been answered: the new configuration is saved without asking again.
        checkVersionResult = null
        getSplashViewModel().fetchAppConfig()
    }

    private fun handleDeepLinkIntent() {

        activity?.intent?.let {
            re.a_2.a(Firebase)
                .a(it)
                .addOnSuccessListener { pendingDynamicLinkData: b_2? ->
                     handleDeepLink(pendingDynamicLinkData)
                }
                .addOnFailureListener { e: Exception ->
                    Timber.tag("handle deep link").i(e, "getDynamicLink:onFailure")
                }
        }
    }
    /**
     * The view query parameter of the link, or "" when there is none, is stored in
     * MainActivity.deeplinkView. It is stored even when routeNextScreen below does nothing because
     * routing already happened.
     */
    private fun handleDeepLink(pendingDynamicLinkData: b_2?) {
        var deepLink: Uri? = null
        if (pendingDynamicLinkData != null) {
            deepLink = pendingDynamicLinkData.a()
        }
        MainActivity.deeplinkView = (
            deepLink?.getQueryParameter("view") ?: ""
        )

        routeNextScreen()
    }
    /**
     * LANG holds a JSON-encoded string, so each read is decoded with Gson. A missing LANG makes
     * isFrench true and selects French. Only the exact value "ar" switches the layout direction
     * and locale to Arabic, and every other value falls back to French.
     */
    private fun applySavedLanguage() {
        val prefManager = PreferencesHolder
        val lang = prefManager
            .getPreferences()
            .getString("LANG", null)
        val langFromPref: String? = GsonBuilder().create().fromJson(lang, String::class.java)
        PreferencesHolder.saveObject(
            langFromPref?.toString(),
            "LANG"
        )

        val savedLang = prefManager
            .getPreferences()
            .getString("LANG", null)
        val langForText: String? = GsonBuilder().create().fromJson(savedLang, String::class.java)
        TextBindings.isFrench = (langForText ?: "fr").toString() == "fr"

        val currentLangRaw = prefManager
            .getPreferences()
            .getString("LANG", null)
        val currentLang: String? = GsonBuilder().create().fromJson(currentLangRaw, String::class.java)
        if (currentLang?.toString() == "ar") {
            val configuration = context?.resources?.configuration
            configuration?.setLayoutDirection(Locale("ar"))
            context?.resources?.updateConfiguration(configuration, resources.displayMetrics)
            setLocale("ar")
        } else {
            setLocale("fr")
        }
    }

    private fun observeConfig(
        callback: ((Boolean) -> Unit)?
    ) {
        getSplashViewModel().appConfig.observe(viewLifecycleOwner) { result ->
            handleConfigResult(result, callback)
        }
    }

    /**
     * On failure the animation is stopped and the callback still gets true, so the caller
     * continues after either the cached configuration or the error popup. Other values, such as a
     * cleared result, are ignored.
     */
    private fun handleConfigResult(result: Any?, callback: ((Boolean) -> Unit)?) {
        when (result) {
            is UiResult.Success<*> -> {
                checkAppVersion(result.data as AppConfiguration, callback)

                getSplashViewModel().clearAppConfig()
            }


            is UiResult.Failure -> {
                binding.animationView.cancelAnimation()
                loadConfigOrShowError(result.detail.messageServer)
                getSplashViewModel().clearAppConfig()
                callback?.invoke(true)
            }
        }
    }
    /**
     * Setting FIRST_TIME_CONNECT to true makes the next routeNextScreen take the login or
     * dashboard branch instead of onboarding again.
     */
    private fun resetOnboardingFlags() {
        with(PreferencesHolder) {
            saveObject(false, "WithProfileImage")
            saveObject(true, "FIRST_TIME_CONNECT")
            saveObject(0, "NBR_CNX")
            saveObject(0, "NBR_LATER")
            saveObject(false, "IS_EVALUATED")
        }
    }

    /**
     * Example: if the cached Android entry has configVersion 5 and the version check returned
     * configVersion 5, the cached configuration is used without a network fetch. A different
     * value, a failed check, no cached configuration or no Android entry each lead to
     * fetchAppConfig.
     */
    private fun checkConfigVersion() {
        loadCachedConfig()?.let { localConfig ->
            localConfig.appVersionDTOS
                ?.firstOrNull { it.os.equals("Android", true) }
                ?.configVersion
                ?.toLong()
                ?.let { localVersion ->
                    val syncResult = checkVersionResult
                    if (syncResult != null && syncResult.configVersion == localVersion) {
                        checkAppVersion(localConfig, null)
                    } else {
                        getSplashViewModel().fetchAppConfig()
                    }
                    return
                }
        }
        getSplashViewModel().fetchAppConfig()
    }

    /**
     * Flags are stored as JSON and decoded with Gson into boxed types, so a missing key gives
     * null. A null FIRST_TIME_CONNECT therefore takes the onboarding branch, the same as false.
     */
    private fun routeNextScreen() {
        if (hasRouted) return
        hasRouted = true
        val prefManager = PreferencesHolder

        val sansCompteRaw = prefManager.getPreferences().getString("SansCompte", null)
        val sansCompte = GsonBuilder().create().fromJson(sansCompteRaw, Int::class.javaObjectType)

        // SansCompte equal to 1 overrides every other flag and goes to login. A navigation failure
        // is only logged.
        if (sansCompte == 1) {
            try {
                androidx.navigation.fragment.NavHostFragment.findNavController(this)
                    .navigate(ViewIds.loginFragment)
            } catch (e: Exception) {
                Timber.tag("Redirection").e(e)
            }
            return
        }

        val firstTimeRaw = prefManager.getPreferences().getString("FIRST_TIME_CONNECT", null)
        val firstTime = GsonBuilder().create().fromJson(firstTimeRaw, Boolean::class.javaObjectType)

        if (firstTime == true) {
            val clientRaw = prefManager.getPreferences().getString("connectedUser", null)
            val client = GsonBuilder().create().fromJson(clientRaw, ClientResponse::class.java)

            if (client != null) {
                val stayConnectedRaw = prefManager.getPreferences().getString("stay_connected", null)
                val stayConnected = GsonBuilder().create().fromJson(stayConnectedRaw, Boolean::class.javaObjectType)

                // The dashboard is reached only with a saved connectedUser and stay_connected
                // true. Every other first-time case falls through to login.
                if (stayConnected == true) {
                    // withResumed delays the navigation and the payment flag until the fragment is
                    // resumed, and skips them if the lifecycle is destroyed first.
                    lifecycleScope.launch {
                        lifecycle.withResumed {
                            AppState.setPaymentEnabled(true)
                            androidx.navigation.fragment.NavHostFragment.findNavController(this@SplashScreenFragment)
                                .navigate(ViewIds.dashboardFragment)
                            Timber.tag("Langgg").i("3")
                        }
                    }
                    return
                }
            }

            lifecycleScope.launch {
                lifecycle.withResumed {
                    androidx.navigation.fragment.NavHostFragment.findNavController(this@SplashScreenFragment)
                        .navigate(ViewIds.loginFragment)
                }
            }

        } else {
            // The language screen is told it is part of onboarding. The flags are reset after
            // navigating, and that reset sets FIRST_TIME_CONNECT so the next start goes to login.
            val args = Bundle().apply {
                putBoolean("isOnboarding", true)
            }

            androidx.navigation.fragment.NavHostFragment.findNavController(this)
                .navigate(ViewIds.chooseLanguageFragment, args)

            resetOnboardingFlags()
        }
    }



    private fun setLocale(lang: String) {
        // A language starting with "ar" gives Locale(lang, "MA"). Otherwise the locale comes from
        // Locales.French, not from lang.
        locale = if (lang.startsWith("ar")) Locale(lang, "MA") else Locales.French
        // With a null context every step below does nothing, and locale is still updated.
        val resources = context?.resources
        val dm = resources?.displayMetrics
        val conf = context?.resources?.configuration
        conf?.setLocale(locale)
        context?.resources?.updateConfiguration(conf, dm)
    }

    /**
     * On success the token is stored through AppState.setCurrentFilter. No failure listener is
     * attached, so a failed request leaves the stored value unchanged.
     */
    private fun fetchFcmToken() {
        FirebaseMessaging.getInstance().token
            .addOnSuccessListener { token ->
                AppState.setCurrentFilter(token!!)
                Timber.tag("obgvbhjn").d(AppState.getCurrentFilter())
            }
    }
}
