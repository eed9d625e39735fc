/*
 * Holds the error and title strings for the eligibility bottom sheet and rebuilds them from a
 * navigation Bundle. Each key is optional: a missing key gives an empty string, while a key that
 * is present but holds null throws IllegalArgumentException.
 */
package com.eltara.ma.app.ui.esim.bottomsheet

import android.os.Bundle
import androidx.navigation.NavArgs

data class ESIMEligibilityBottomSheetFragmentArgs(
    val error: String,
    val title: String,
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ESIMEligibilityBottomSheetFragmentArgs {
            // The Bundle's class loader is set before any value is read.
            bundle.setClassLoader(ESIMEligibilityBottomSheetFragmentArgs::class.java.classLoader)
            val __error : String?
            if (bundle.containsKey("error")) {
                // For example, a Bundle holding "error" mapped to null reaches the throw below,
                // while a Bundle without that key yields error equal to "".
                __error = bundle.getString("error")
                if (__error == null) {
                    throw IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.")
                }
            } else {
                __error = ""
            }
            val __title : String?
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title")
                if (__title == null) {
                    throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                }
            } else {
                __title = ""
            }
            return ESIMEligibilityBottomSheetFragmentArgs(error = __error, title =
                    __title)
        }
    }
}
