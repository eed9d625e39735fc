/*
 * Holds the outcome shown on the swap result screen: an MDN, an error string and a success flag,
 * all rebuilt from a Bundle by fromBundle. Only is_success is optional; mdn and error must both be
 * present and non-null, even on success.
 */
package com.eltara.ma.app.ui.myLine.campus

import android.os.Bundle
import androidx.navigation.NavArgs

data class CampusSwapResultFragmentArgs(
    val mdn: String,
    val error: String,
    val isSuccess: Boolean = false
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CampusSwapResultFragmentArgs {
            bundle.classLoader = CampusSwapResultFragmentArgs::class.java.classLoader
            // A missing is_success gives false, the same as the constructor default. A present key
            // holding a non-Boolean value also reads as false through getBoolean.
            val isSuccess: Boolean
            if (!bundle.containsKey("is_success")) {
                isSuccess = false
            } else {
                isSuccess = bundle.getBoolean("is_success")
            }
            val mdn: String?
            if (bundle.containsKey("mdn")) {
                mdn = bundle.getString("mdn")
                if (mdn == null) {
                    throw IllegalArgumentException("Argument \"mdn\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"mdn\" is missing and does not have an android:defaultValue")
            }
            val error: String?
            if (bundle.containsKey("error")) {
                error = bundle.getString("error")
                if (error == null) {
                    throw IllegalArgumentException("Argument \"error\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"error\" is missing and does not have an android:defaultValue")
            }
            // Arguments follow constructor order, so isSuccess goes last even though it was read
            // first.
            return CampusSwapResultFragmentArgs(mdn, error, isSuccess)
        }
    }

}
