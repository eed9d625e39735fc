/*
 * Holds the amount string for the advance-recharge success screen, read from a navigation Bundle
 * by fromBundle. A missing or null "amount" throws IllegalArgumentException naming the argument.
 */
package com.eltara.ma.app.ui.myLine.avancerecharge

import android.os.Bundle
import androidx.navigation.NavArgs

/** Arguments of the advance-recharge success screen, as CampusAdvantagesSwapConfirmDirections packs them. */
data class AvanceRechargeSuccessFragmentArgs(
    val amount: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvanceRechargeSuccessFragmentArgs =
            AvanceRechargeSuccessFragmentArgs(
                bundle.getString("amount") ?: throw IllegalArgumentException("Required argument \"amount\" is missing")
            )
    }
}
