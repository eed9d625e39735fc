/*
 * Rebuilds this screen's navigation arguments from a Bundle. A missing contactHint becomes an
 * empty string and a missing contactLineActive becomes false, but a contactHint key that is
 * present with a null value is rejected.
 */
package com.eltara.ma.app.ui.myLine.changeContactLine

import android.os.Bundle
import androidx.navigation.NavArgs

public data class ChangeContactLineFragmentArgs(
        public val contactHint: String,
        public val contactLineActive: Boolean
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): ChangeContactLineFragmentArgs {
            // Sets the loader on the bundle before any value is read from it.
            bundle.classLoader = ChangeContactLineFragmentArgs::class.java.classLoader
            val __contactHint : String?
            if (bundle.containsKey("contactHint")) {
                __contactHint = bundle.getString("contactHint")
                if (__contactHint == null) {
                    // Only a present but null value fails. An absent key takes the empty default.
                    throw IllegalArgumentException("Argument \"contactHint\" is marked as non-null but was passed a null value.")
                }
            } else {
                __contactHint = ""
            }
            val __contactLineActive : Boolean
            if (bundle.containsKey("contactLineActive")) {
                __contactLineActive = bundle.getBoolean("contactLineActive")
            } else {
                __contactLineActive = false
            }
            return ChangeContactLineFragmentArgs(__contactHint, __contactLineActive)
        }
    }
}
