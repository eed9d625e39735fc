/*
 * Holds the two required string arguments of the advance-recharge error sheet and rebuilds them
 * from a navigation Bundle, rejecting any bundle that lacks either value.
 */
package com.eltara.ma.app.ui.home.bottomsheets

import android.os.Bundle
import androidx.navigation.NavArgs

data class AdvanceRechargeErrorBottomSheetFragmentArgs(
    val debt: String,
    val errorKey: String,
) : NavArgs {

    companion object {

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): AdvanceRechargeErrorBottomSheetFragmentArgs {
            // Sets the class loader before any read so that bundle values unmarshal with the app's
            // classes.
            bundle.classLoader = AdvanceRechargeErrorBottomSheetFragmentArgs::class.java.classLoader
            // A missing key and a key holding null are both rejected with
            // IllegalArgumentException, so debt is never null once this block finishes.
            val __debt : String?
            if (bundle.containsKey("debt")) {
                __debt = bundle.getString("debt")
                if (__debt == null) {
                    throw IllegalArgumentException("Argument \"debt\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"debt\" is missing and does not have an android:defaultValue")
            }
            // The same rule applies to the bundle key "error_key", which feeds the errorKey
            // property.
            val __errorKey : String?
            if (bundle.containsKey("error_key")) {
                __errorKey = bundle.getString("error_key")
                if (__errorKey == null) {
                    throw IllegalArgumentException("Argument \"error_key\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"error_key\" is missing and does not have an android:defaultValue")
            }
            return AdvanceRechargeErrorBottomSheetFragmentArgs(__debt, __errorKey)
        }

    }
}
