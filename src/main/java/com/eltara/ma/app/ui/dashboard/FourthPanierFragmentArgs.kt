/*
 * Holds three navigation arguments for a fragment and rebuilds them from a Bundle. A missing
 * boolean key becomes false and a missing paymentMethode becomes an empty string.
 */
package com.eltara.ma.app.ui.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

data class FourthPanierFragmentArgs(
    val fromFacture: Boolean,
    val fromRecharge: Boolean,
    val paymentMethode: String
) : NavArgs {


    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FourthPanierFragmentArgs {
            // Makes the bundle unparcel its entries with this class's loader.
            bundle.classLoader = FourthPanierFragmentArgs::class.java.classLoader
            val fromFacture: Boolean =
                if (bundle.containsKey("fromFacture")) bundle.getBoolean("fromFacture") else false
            val fromRecharge: Boolean =
                if (bundle.containsKey("fromRecharge")) bundle.getBoolean("fromRecharge") else false
            val paymentMethode: String =
                if (bundle.containsKey("paymentMethode")) {
                    // A key that is present but holds null throws IllegalArgumentException, while
                    // a missing key gives "".
                    bundle.getString("paymentMethode")
                        ?: throw IllegalArgumentException("Argument \"paymentMethode\" is marked as non-null but was passed a null value.")
                } else {
                    ""
                }

            return FourthPanierFragmentArgs(fromFacture, fromRecharge, paymentMethode)
        }
    }
}
