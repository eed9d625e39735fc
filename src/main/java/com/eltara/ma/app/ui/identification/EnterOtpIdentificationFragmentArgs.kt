/*
 * Rebuilds the OTP-entry screen's arguments from a navigation Bundle, giving each absent key a
 * default: false for the four flags and an empty string for blocPeriod.
 */
package com.eltara.ma.app.ui.identification

import android.os.Bundle
import androidx.navigation.NavArgs

data class EnterOtpIdentificationFragmentArgs(
    val fromSwipe: Boolean,
    val fromDialogIdent: Boolean,
    val fromMyLine: Boolean,
    val fromMyforfait: Boolean,
    val blocPeriod: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EnterOtpIdentificationFragmentArgs {
            bundle.classLoader = EnterOtpIdentificationFragmentArgs::class.java.classLoader
            return EnterOtpIdentificationFragmentArgs(
                fromSwipe = if (bundle.containsKey("fromSwipe")) bundle.getBoolean("fromSwipe") else false,
                fromDialogIdent = if (bundle.containsKey("fromDialogIdent")) bundle.getBoolean("fromDialogIdent") else false,
                fromMyLine = if (bundle.containsKey("fromMyLine")) bundle.getBoolean("fromMyLine") else false,
                fromMyforfait = if (bundle.containsKey("fromMyforfait")) bundle.getBoolean("fromMyforfait") else false,
                blocPeriod = if (bundle.containsKey("blocPeriod")) bundle.getString("blocPeriod") else ""
            )
        }
    }
}
