/*
 * Sets up app-wide services when the process starts: Smartlook, the Firebase installation id, the
 * messaging token, analytics, Adjust and TooLargeTool. It then turns Smartlook session recording
 * on or off by time of day and foreground state. Foreground state comes from an activity counter
 * in the lifecycle callbacks and from TRIM_MEMORY_UI_HIDDEN. Both feed updateRecordingState, which
 * a main-thread runnable also re-runs every minute. isRecording keeps whether recording was active
 * when the app went to the background, so it can resume on return, and releaseCallbacks undoes
 * what onCreate registers.
 */
package com.eltara.ma.app

import storage.StorageConfig
import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatDelegate
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.adjust.sdk.LogLevel
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import com.gu.toolargetool.TooLargeTool
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.util.AppState
import com.zeugmasolutions.localehelper.LocaleAwareApplication
import java.util.Calendar
import app.analytics.smartlook.SmartlookFacade
import app.di.AppComponent
import app.di.AppComponentImpl
import logging.Logger
import config.ConfigStore

class EltaRaApplication : LocaleAwareApplication() {
    /**
     * Assigned in onCreate, so reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var analytics: FirebaseAnalytics
    /**
     * Snapshot of Smartlook's recording status taken when the app last left the foreground; it is
     * cleared once the first activity starts again.
     */
    private var isRecording = false

    /**
     * Bound to the main looper, so the periodic check runs on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())

    private val recordingCheckRunnable = object : Runnable {
        override fun run() {
            updateRecordingState()
            // Reposts itself, so the check repeats every 60 * 1000 ms = 60 s until
            // releaseCallbacks removes it.
            handler.postDelayed(this, 60 * 1000)
        }
    }

    /**
     * Starts false so no check can record before an activity has started.
     */
    private var inForeground = false

    private val activityCallbacks = object : Application.ActivityLifecycleCallbacks {
        // Started minus stopped activities: going from 0 to 1 means foreground, and going from 1
        // to 0 means background.
        private var activityCount = 0

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

        override fun onActivityStarted(activity: Activity) {
            activityCount++
            if (activityCount == 1) {
                inForeground = true
                Logger.log("Smartlook - Application en avant-plan")
                // Resumes at once only if recording was on when the app left and the current hour
                // is still in the window.
                if (isRecording && isNightWindow()) {
                    Logger.log("Smartlook - Redémarrage de l'enregistrement après retour en avant-plan")
                    SmartlookFacade.instance.start()
                }
                // Cleared so a stale snapshot cannot cause a later restart; updateRecordingState
                // then decides from the hour and the foreground flag.
                isRecording = false
                updateRecordingState()
            }
        }

        override fun onActivityResumed(activity: Activity) {}

        override fun onActivityPaused(activity: Activity) {}

        override fun onActivityStopped(activity: Activity) {
            activityCount--
            if (activityCount == 0) {
                inForeground = false
                // Captured before stopping, so onActivityStarted knows whether to resume.
                isRecording = SmartlookFacade.instance.state.status.isRecording
                Logger.log("Smartlook - Application en arrière-plan, Enregistrement actif: $isRecording")
                if (isRecording) {
                    Logger.log("Smartlook - Arrêt de l'enregistrement (app en arrière-plan)")
                    SmartlookFacade.instance.stop()
                }
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

        override fun onActivityDestroyed(activity: Activity) {}
    }

    private val memoryCallbacks = object : ComponentCallbacks2 {
        override fun onConfigurationChanged(newConfig: Configuration) {}

        override fun onLowMemory() {}

        override fun onTrimMemory(level: Int) {
            // Covers the UI becoming hidden without touching activityCount, doing the same
            // snapshot-and-stop as the last activity stopping.
            if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
                inForeground = false
                isRecording = SmartlookFacade.instance.state.status.isRecording
                Logger.log("Smartlook - TrimMemory UI_HIDDEN, Arrêt enregistrement")
                if (isRecording) {
                    SmartlookFacade.instance.stop()
                }
            }
        }
    }

    /**
     * The dependency graph is built on the first read of component, not in onCreate.
     */
    private val lazyComponent by lazy {
        AppComponentImpl.factory().create(this)
    }

    val component: AppComponent
        get() = lazyComponent

    override fun onCreate() {
        super.onCreate()
        // Set first so getInstance works for code reached later in onCreate; before this line,
        // getInstance throws because INSTANCE is lateinit.
        INSTANCE = this

        SmartlookFacade.instance.apply {
            preferences.setToken(getString(R.string.smartlook_token))
            // Stopped right away; recording starts only when updateRecordingState finds both the
            // night window and a foreground activity.
            stop()
        }

        PreferencesHolder.setApplication(this)
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        ConfigStore.initialize(this)

        // Storage is enabled only while the installation-id request and
        // FirebaseAnalytics.getInstance run, then disabled again; the success listener runs later
        // on the main thread, after that.
        StorageConfig.get().setEnabled(true)

        FirebaseInstallations.getInstance().id
            .addOnSuccessListener { fid ->
                AppState.firebaseInstallationId = fid
                Logger.tag("FID").log("FID: ${AppState.firebaseInstallationId}")
            }
            .addOnFailureListener { Logger.tag("FID").error(it) }

        analytics = FirebaseAnalytics.getInstance(this)
        StorageConfig.get().setEnabled(false)

        FirebaseMessaging.getInstance().token
            .addOnCompleteListener { task ->
                if (!task.isSuccessful) {
                    Logger.tag("MyFirebaseMsgService").warn(task.exception, "Fetching FCM registration token failed")
                    return@addOnCompleteListener
                }
                val token = task.result
                val msg = getString(R.string.msg_token_fmt, token)
                // Stores the FCM registration token in AppState.currentFilter; on failure the
                // method returns early and nothing is stored.
                AppState.currentFilter = token
                Logger.tag(TAG).log(msg)
            }

        val appToken = getString(R.string.adjust_token)
        // The literal contains "prod", so isProd is true, which selects the production environment
        // and WARN log level.
        val isProd = "prodAppGallery".contains("prod")

        val environment = if (isProd) AdjustConfig.ENVIRONMENT_PRODUCTION else AdjustConfig.ENVIRONMENT_SANDBOX        // Initialiser le SDK Adjust
        val config = AdjustConfig(this, appToken, environment)
        config.setLogLevel(if (isProd) LogLevel.WARN else LogLevel.VERBOSE)
        Adjust.initSdk(config)

        TooLargeTool.startLogging(this)

        registerActivityLifecycleCallbacks(activityCallbacks)
        registerComponentCallbacks(memoryCallbacks)

        // Queues the first periodic check for the next main-loop turn; the direct call below
        // checks now while inForeground is still false, so any active recording is stopped.
        handler.post(recordingCheckRunnable)
        updateRecordingState()
    }

    override fun onTerminate() {
        super.onTerminate()
        releaseCallbacks()
    }

    /**
     * Removes the periodic check and unregisters both callback objects, after which nothing
     * re-evaluates recording.
     */
    fun releaseCallbacks() {
        handler.removeCallbacks(recordingCheckRunnable)
        unregisterActivityLifecycleCallbacks(activityCallbacks)
        unregisterComponentCallbacks(memoryCallbacks)
    }

    fun updateRecordingState() {
        // Records only when both conditions hold; for example, at 20:30 with no started activity
        // the result is false, so an active recording is stopped.
        val shouldRecord = isNightWindow() && inForeground
        val isCurrentlyRecording = SmartlookFacade.instance.state.status.isRecording

        Logger.log("Smartlook - Devrait enregistrer: $shouldRecord, Enregistre actuellement: $isCurrentlyRecording, App en avant-plan: $inForeground")

        // Acts only on a mismatch, so repeated checks leave a matching state alone and never
        // restart Smartlook.
        when {
            shouldRecord && !isCurrentlyRecording -> {
                Logger.log("Smartlook - Démarrage de l'enregistrement")
                SmartlookFacade.instance.start()
            }
            !shouldRecord && isCurrentlyRecording -> {
                Logger.log("Smartlook - Arrêt de l'enregistrement")
                SmartlookFacade.instance.stop()
            }
        }
    }

    private fun isNightWindow(): Boolean {
        val hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)
        // The range 20..20 holds one hour: true from 20:00 to 20:59 device local time, false at
        // 21:00.
        return hour in 20..20
    }

    companion object {
        private const val TAG = "MyFirebaseMsgService"
        private lateinit var INSTANCE: EltaRaApplication

        /**
         * Throws UninitializedPropertyAccessException if called before onCreate has assigned
         * INSTANCE.
         */
        fun getInstance(): EltaRaApplication = INSTANCE
    }
}
