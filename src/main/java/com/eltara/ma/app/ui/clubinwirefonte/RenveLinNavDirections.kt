/*
 * Builds the NavDirections the club home screen navigates with. Actions that need no arguments
 * become ActionOnlyNavDirections, and the others become ActionWithArguments, which pairs an action
 * id with a Bundle filled from the caller's values. Profile, kdo and line objects go in through
 * putSerializable, so their classes must implement Serializable.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltara.ma.app.R
import com.eltara.ma.app.data.models.renveLin.KdoResponse
import com.eltara.ma.app.data.models.renveLin.LoyaltyProfileResponse
import com.eltara.ma.app.data.models.userProfile.Line
import com.eltara.ma.app.ui.clubinwirefonte.enums.PartnersType

/**
 * Navigation directions from the club home screen (RenveLinHomeFragment).
 */
abstract class RenveLinNavDirections private constructor() {

    /**
     * Implements NavDirections by holding the action id together with the ready-made Bundle that
     * is handed to the destination.
     */
    data class ActionWithArguments(override val actionId: Int, override val arguments: Bundle) : NavDirections

    companion object {
        fun actionRenveLinHomeFragmentToClubCreationFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_renveLinHomeFragment_to_clubCreationFragment)

        fun actionRenveLinHomeFragmentToClubHelpFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_renveLinHomeFragment_to_clubHelpFragment)

        /** RenveLinAdvantagesFragment reads the type's name as "category". */
        fun actionRenveLinHomeFragmentToPartnersListFragment(accountId: String, type: PartnersType): NavDirections =
            ActionWithArguments(R.id.action_renveLinHomeFragment_to_partnersListFragment, Bundle().apply {
                putString("account_id", accountId)
                // The enum's type string is stored under "category", the same key
                // RenveLinAdvantagesFragmentArgs.fromBundle requires, so that key is always
                // present for this action.
                putString("category", type.type)
            })

        fun actionRenveLinHomeFragmentToKdoFragment(profile: LoyaltyProfileResponse, kdo: KdoResponse?): NavDirections =
            ActionWithArguments(R.id.action_renveLinHomeFragment_to_kdoFragment, Bundle().apply {
                putSerializable("profile", profile)
                // kdo may be null. In that case a null value is stored under "kdo" and the key is
                // still present.
                putSerializable("kdo", kdo)
            })

        /**
         * The selected line is the only argument and is passed as a Serializable.
         */
        fun actionRenveLinHomeFragmentToTicketingFragment(selectedLine: Line): NavDirections =
            ActionWithArguments(R.id.action_renveLinHomeFragment_to_ticketingFragment, Bundle().apply {
                putSerializable("selectedLine", selectedLine)
            })

        fun actionRenveLinHomeFragmentToPointsNiveauxFragment(profile: LoyaltyProfileResponse): NavDirections =
            ActionWithArguments(R.id.action_renveLinHomeFragment_to_pointsNiveauxFragment, Bundle().apply {
                // Only the profile is passed, under the same "profile" key the kdo action uses.
                putSerializable("profile", profile)
            })
    }
}
