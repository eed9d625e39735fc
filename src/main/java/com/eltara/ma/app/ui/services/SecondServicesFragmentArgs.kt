/*
 * Builds the navigation arguments for SecondServicesFragment from a Bundle by reading the boolean
 * stored under "with_offer".
 */
package com.eltara.ma.app.ui.services

import android.os.Bundle
import androidx.navigation.NavArgs

data class SecondServicesFragmentArgs(
    val withOffer: Boolean,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SecondServicesFragmentArgs {
            bundle.setClassLoader(SecondServicesFragmentArgs::class.java.classLoader)
            val __withOffer : Boolean
            // A missing key yields false, and a present key is read as stored.
            if (bundle.containsKey("with_offer")) {
                __withOffer = bundle.getBoolean("with_offer")
            } else {
                __withOffer = false
            }
            return SecondServicesFragmentArgs(__withOffer)
        }
    }
}
