/*
 * Holds the single navigation argument of the convertin screen, which fromBundle rebuilds from a
 * Bundle.
 */
package com.eltara.ma.app.ui.convertin

import android.os.Bundle
import androidx.navigation.NavArgs

data class ConvertinFragmentArgs(
    val voiceValue: String?
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ConvertinFragmentArgs {
            bundle.classLoader = ConvertinFragmentArgs::class.java.classLoader
            // A missing key falls back to "0", while a key that is present but holds null stays
            // null.
            val __voiceValue: String? =
                if (bundle.containsKey("voiceValue")) {
                    bundle.getString("voiceValue")
                } else {
                    "0"
                }
            return ConvertinFragmentArgs(__voiceValue)
        }

    }
}
