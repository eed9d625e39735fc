/*
 * Carries three boolean navigation arguments for the help screen and rebuilds them from a Bundle.
 * fromBundle reads each key only when present and otherwise uses false, so a bundle holding just
 * "tochat"=true yields (false, true, false).
 */
package com.eltara.ma.app.ui.assistance.help

import android.os.Bundle
import androidx.navigation.NavArgs

public data class HelpFragmentArgs(
    public val fromRatingBottomSheet: Boolean = false,
    public val tochat: Boolean = false,
    public val tocontact: Boolean = false,
) : NavArgs {

    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): HelpFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = HelpFragmentArgs::class.java.classLoader
            val __fromRatingBottomSheet : Boolean
            if (bundle.containsKey("fromRatingBottomSheet")) {
                __fromRatingBottomSheet = bundle.getBoolean("fromRatingBottomSheet")
            } else {
                __fromRatingBottomSheet = false
            }
            val __toChat : Boolean
            if (bundle.containsKey("tochat")) {
                __toChat = bundle.getBoolean("tochat")
            } else {
                __toChat = false
            }
            val __toContact : Boolean
            if (bundle.containsKey("tocontact")) {
                __toContact = bundle.getBoolean("tocontact")
            } else {
                __toContact = false
            }
            return HelpFragmentArgs(__fromRatingBottomSheet, __toChat, __toContact)
        }
    }
}
