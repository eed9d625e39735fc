/*
 * Receives BiometricPrompt results, passes each to the callback that BiometricHardwareManager
 * currently holds, and shows a bottom sheet through that manager. An error shows an error sheet
 * with the error code. A success shows a success sheet that closes itself after one second. A
 * failed attempt only notifies the callback and logs, with no sheet. The manager's tracked
 * fragment is shared state, and closing a sheet clears it only if it still matches.
 */
package com.eltara.ma.app.util.biometricUtils

import android.os.Handler
import android.os.Looper
import androidx.biometric.BiometricPrompt
import app.localization.LocalizedMessages
import app.localization.LocalizedMessages.getMessage
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.StringResources
import com.eltara.ma.app.common.baseenums.BiometricBottomSheetType
import com.eltara.ma.app.ui.profile.passwordModal.SettingTouchIdBottomSheetFragment
import logging.Logger
import androidx.core.os.bundleOf

/**
 * flag decides whether the success sheet uses the localized title or the touchId_login_success
 * string.
 */
class BiometricHardwareManagerAuthCallback(
    private val activity: MainActivity,
    private val flag: Boolean
) : BiometricPrompt.AuthenticationCallback() {

    override fun onAuthenticationError(
        errorCode: Int,
        errString: CharSequence
    ) {
        Logger.tag("tag").debug("onAuthenticationError: $errString")
        Logger.tag("tag").debug("onAuthenticationError: $errorCode")
        // With no current callback the notification is skipped, but the error sheet is still
        // shown.
        BiometricHardwareManager.currentCallback()?.onFailure()
        BiometricHardwareManager.showBottomSheet(
            activity,
            bundleOf(
                "type" to BiometricBottomSheetType.ERROR,
                "code" to errorCode
            )
        )
    }

    /**
     * No sheet is shown here; the log line reuses the error label with code 0.
     */
    override fun onAuthenticationFailed() {
        BiometricHardwareManager.currentCallback()?.onFailure()
        Logger.tag("tag").debug("onAuthenticationError: 0")
    }

    override fun onAuthenticationSucceeded(result: BiometricPrompt.AuthenticationResult) {
        super.onAuthenticationSucceeded(result)
        BiometricHardwareManager.currentCallback()?.onSuccess()

        val title: String
        val description: String

        // Availability is checked at the moment of success to pick the message keys, and orEmpty
        // turns a missing message into an empty string.
        if (BiometricHardwareManager.isBiometricAvailable()) {
            title = "app_mgm_004".getMessage().orEmpty()
            description = "app_mgm_005".getMessage().orEmpty()
        } else {
            title = "app_mgm_007".getMessage().orEmpty()
            description = "app_mgm_008".getMessage().orEmpty()
        }

        // Without the flag the title falls back to the plain login success text
        val fragment = BiometricHardwareManager.showBottomSheet(
            activity,
            bundleOf(
                "type" to BiometricBottomSheetType.SUCCESS,
                "title" to if (flag) title else activity.getString(StringResources.touchId_login_success),
                "description" to description
            )
        )

        // Posted to the main looper so that the dismissal runs on the UI thread about 1000 ms
        // after the sheet is shown.
        Handler(Looper.getMainLooper())
            .postDelayed({
                dismissFragment(fragment)
            }, 1000)
    }

    companion object {

        fun dismissFragment(
            fragment: SettingTouchIdBottomSheetFragment?
        ) {
            // If dismiss throws, the exception is printed and the manager's tracked fragment stays
            // set.
            try {
                fragment?.dismiss()
                // Forget the fragment only if it is still the one the manager tracks
                if (fragment == BiometricHardwareManager.currentFragment()) {
                    BiometricHardwareManager.setFragment(null)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
