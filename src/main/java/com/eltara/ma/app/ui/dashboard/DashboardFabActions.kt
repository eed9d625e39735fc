/*
 * Maps an offer family string to a FabConfig that pairs a drawable with a navigation lambda, so
 * the dashboard can set the button icon and run the action on tap. Each branch's lambda calls one
 * private helper that navigates through the supplied NavController. Only the recharge path
 * forwards data, packing the line list into a Bundle.
 */
package com.eltara.ma.app.ui.dashboard

import android.content.Context
import android.os.Bundle
import androidx.navigation.NavController
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.userProfile.Line
import java.util.Locale

/**
 * Helpers used by the dashboard to configure the floating action button.
 */
object DashboardFabActions {

    /**
     * Returns the icon and navigation for the floating action button given the
     * current offer family.
     */
    fun fabConfigFor(
        offerFamilyType: String?,
        navController: NavController,
        lineListOffer: List<Line>?,
        viewModel: DashboardViewModel,
        context: Context
    ): FabConfig {
        // Lowercasing with Locale.ROOT makes matching case-insensitive whatever the device locale,
        // so "PREPAID_MOBILE" takes the recharge branch. A null or unlisted family falls to else,
        // which shows the recharge icon but opens the change-offer steps.
        return when (offerFamilyType?.lowercase(Locale.ROOT)) {
            "prepaid_mobile" -> FabConfig(
                icon = DrawableIds.ic_recharge_fab
            ) { navigateToRecharge(lineListOffer, navController) }

            "b2b2c_mobile", "postpaid_mobile", "cameleon_mobile" -> FabConfig(
                icon = DrawableIds.ic_roaming_fab
            ) { navigateToRoaming(navController) }

            "ftth_home", "idar_home", "adsl_home" -> FabConfig(
                icon = DrawableIds.ic_bills_fab
            ) { navigateToBills(navController) }

            else -> FabConfig(
                icon = DrawableIds.ic_recharge_fab
            ) { navigateToChangeOffer(navController) }
        }
    }

    private fun navigateToRecharge(
        lineListOffer: List<Line>?,
        navController: NavController
    ) {
        // The recharge screen receives main_position 0 and the line list as a Serializable under
        // list_line_offer.
        val bundle = Bundle().apply {
            putInt("main_position", 0)
            putSerializable("list_line_offer", lineListOffer as ArrayList)
        }
        navController.navigate(ViewIds.myRechargeFragment, bundle)
    }

    private fun navigateToRoaming(navController: NavController) {
        navController.navigate(ViewIds.roamingFragment)
    }

    private fun navigateToBills(navController: NavController) {
        navController.navigate(ViewIds.billsFragment)
    }

    private fun navigateToChangeOffer(navController: NavController) {
        navController.navigate(ViewIds.changeOfferStepsFragment)
    }
}
