/*
 * Holds the two strings a new-line screen needs, an OTP token and an MDN, and rebuilds them from a
 * Bundle. fromBundle checks campus_otp_token before campus_mdn, so when both are bad, the token's
 * error is the one reported.
 */
package com.eltara.ma.app.ui.myLine.campus

import android.os.Bundle
import androidx.navigation.NavArgs

data class CampusNewLineFragmentArgs(
    val campusOtpToken: String,
    val campusMdn: String
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CampusNewLineFragmentArgs {
            bundle.classLoader = CampusNewLineFragmentArgs::class.java.classLoader
            val campusOtpToken: String?
            if (bundle.containsKey("campus_otp_token")) {
                campusOtpToken = bundle.getString("campus_otp_token")
                if (campusOtpToken == null) {
                    throw IllegalArgumentException("Argument \"campus_otp_token\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"campus_otp_token\" is missing and does not have an android:defaultValue")
            }
            val campusMdn: String?
            if (bundle.containsKey("campus_mdn")) {
                campusMdn = bundle.getString("campus_mdn")
                if (campusMdn == null) {
                    throw IllegalArgumentException("Argument \"campus_mdn\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"campus_mdn\" is missing and does not have an android:defaultValue")
            }
            return CampusNewLineFragmentArgs(campusOtpToken, campusMdn)
        }
    }

}
