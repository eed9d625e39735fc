/*
 * Runs the biometric prompt for the main activity and keeps, in one process-wide object, the state
 * that the prompt flow shares: the application context, the last prompt, the caller's callback and
 * the last settings sheet. isBiometricEnabled reads a saved credential from preferences, while
 * isBiometricAvailable asks the platform about weak biometrics. The no-argument availability check
 * gives false until initialize has stored a context. Each initialize or showBottomSheet call
 * replaces the stored prompt or sheet.
 */
package com.eltara.ma.app.util.biometricUtils

import android.content.Context
import android.os.Bundle
import androidx.biometric.BiometricManager
import androidx.biometric.BiometricPrompt
import androidx.core.content.ContextCompat
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.client.BiometricCredential
import com.eltara.ma.app.ui.profile.passwordModal.SettingTouchIdBottomSheetFragment
import com.google.gson.GsonBuilder

/**
 * Shows the system biometric prompt and keeps the caller's callback and the result sheet.
 */
object BiometricHardwareManager {

    enum class BiometricType { NONE, FINGERPRINT }

    interface BiometricCallback {
        fun onSuccess()
        fun onFailure()
    }

    private var context: Context? = null
    private var prompt: BiometricPrompt? = null
    private var callback: BiometricCallback? = null
    private var fragment: SettingTouchIdBottomSheetFragment? = null

    fun isBiometricEnabled(): Boolean {
        // A missing preference gives a null string, which Gson turns into a null credential, so
        // the result below is false.
        val credential = GsonBuilder().create().fromJson(
            PreferencesHolder.preferences.getString("BIOMETRIC_CREDENTIAL", null),
            BiometricCredential::class.java
        )
        return credential?.user != null && credential.biometricType != BiometricType.NONE
    }

    fun isBiometricAvailable(context: Context? = this.context): Boolean =
        context != null && BiometricManager.from(context)
            .canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS

    /** Opens the prompt; the result goes to the callback set with setCallback. */
    fun initialize(activity: MainActivity, isEncrypting: Boolean) {
        // The application context is kept rather than the activity, so the stored context does not
        // hold the screen.
        context = activity.applicationContext
        // The prompt is bound to this activity, and its results are delivered on the main thread's
        // executor.
        val biometricPrompt = BiometricPrompt(
            activity,
            ContextCompat.getMainExecutor(activity),
            BiometricHardwareManagerAuthCallback(activity, isEncrypting)
        )
        prompt = biometricPrompt
        biometricPrompt.authenticate(
            BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getString(R.string.app_name))
                .setNegativeButtonText(activity.getString(android.R.string.cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build()
        )
    }

    fun setCallback(callback: BiometricCallback?) {
        this.callback = callback
    }

    fun currentCallback(): BiometricCallback? = callback

    fun getPrompt(): BiometricPrompt? = prompt

    fun currentFragment(): SettingTouchIdBottomSheetFragment? = fragment

    fun setFragment(fragment: SettingTouchIdBottomSheetFragment?) {
        this.fragment = fragment
    }

    fun showBottomSheet(activity: MainActivity, arguments: Bundle): SettingTouchIdBottomSheetFragment {
        val sheet = SettingTouchIdBottomSheetFragment()
        sheet.arguments = arguments
        sheet.show(activity.supportFragmentManager, "SettingTouchIdBottomSheetFragment")
        // The sheet is stored so currentFragment can reach it. It stays until another sheet is
        // shown or setFragment is called.
        fragment = sheet
        return sheet
    }
}
