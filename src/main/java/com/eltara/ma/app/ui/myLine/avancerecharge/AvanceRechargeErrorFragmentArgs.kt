/*
 * Holds the amount and message strings for the advance-recharge error screen, rebuilt from a
 * navigation Bundle by fromBundle. Both keys are required, and a missing or null value throws
 * IllegalArgumentException.
 */
package com.eltara.ma.app.ui.myLine.avancerecharge

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the advance-recharge error screen, as CampusAdvantagesSwapConfirmDirections packs them. */
data class AvanceRechargeErrorFragmentArgs(
    val amount: String,
    val message: String
) : NavArgs {
    companion object {
        /**
         * JvmStatic lets Java callers write AvanceRechargeErrorFragmentArgs.fromBundle(bundle)
         * without going through Companion.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvanceRechargeErrorFragmentArgs =
            AvanceRechargeErrorFragmentArgs(
                bundle.getString("amount") ?: throw IllegalArgumentException("Required argument \"amount\" is missing"),
                bundle.getString("message") ?: throw IllegalArgumentException("Required argument \"message\" is missing")
            )
    }
}
