/*
 * Holds the three string navigation arguments of the new-line screen and rebuilds them from a
 * Bundle, using an empty string for each argument whose key is absent.
 */
package com.eltara.ma.app.ui.assistance.sav

import android.os.Bundle
import androidx.navigation.NavArgs

data class SAVNewLineFragmentArgs(
    val state: String = "",
    val ocrToken: String = "",
    val type: String = "",
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SAVNewLineFragmentArgs {
            bundle.setClassLoader(SAVNewLineFragmentArgs::class.java.classLoader)
            // A key that is present but mapped to null is rejected with IllegalArgumentException
            // rather than defaulted, so only an absent key yields an empty string; ocrToken and
            // type follow the same rule.
            val state: String = if (bundle.containsKey("state")) {
                bundle.getString("state")
                    ?: throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val ocrToken: String = if (bundle.containsKey("ocrToken")) {
                bundle.getString("ocrToken")
                    ?: throw IllegalArgumentException("Argument \"ocrToken\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            val type: String = if (bundle.containsKey("type")) {
                bundle.getString("type")
                    ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }
            return SAVNewLineFragmentArgs(state, ocrToken, type)
        }
    }
}
