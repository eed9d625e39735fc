/*
 * Maps each profile destination to a NavDirections with no arguments, built from a navigation
 * action id in ViewIds, for a NavController to follow.
 */
package com.eltara.ma.app.ui.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds

class ProfileNavigation {

    /**
     * Each factory returns a new ActionOnlyNavDirections that carries only the action id.
     */
    companion object{
        fun toSettings(): NavDirections = ActionOnlyNavDirections(ViewIds.navigate_to_settings)
        fun toAddressScreen(): NavDirections = ActionOnlyNavDirections(ViewIds.navigate_address_screen)
        fun toUpdateProfile(): NavDirections = ActionOnlyNavDirections(ViewIds.navigate_to_update_profile)
        fun toEditName(): NavDirections = ActionOnlyNavDirections(ViewIds.navigate_to_edit_name)
        fun toUpdateEmail(): NavDirections = ActionOnlyNavDirections(ViewIds.navigate_to_update_email)
        fun toChangePassword(): NavDirections = ActionOnlyNavDirections(ViewIds.navigate_to_change_password)

    }
}
