/*
 * Builds the navigation action from the confirm-identity screen to the new contact line screen. It
 * packs three string arguments into a Bundle under fixed keys, and the receiving screen must read
 * them back under the same names.
 */
package com.eltara.ma.app.ui.identification

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds

abstract class ConfirmIdentityFragmentDirections {

    companion object {
        /**
         * Every argument defaults to an empty string, so a caller can pass only the tokens it has.
         */
        fun toNewContactLine(
            otpToken: String = "",
            ocrToken: String = "",
            canal: String = ""
        ): NavDirections = ActionConfirmIdentityFragmentToNewContactLineFragment(
            otpToken = otpToken,
            ocrToken = ocrToken,
            canal = canal
        )
    }

    data class ActionConfirmIdentityFragmentToNewContactLineFragment(
        val otpToken: String,
        val ocrToken: String,
        val canal: String
    ) : NavDirections {
        override val actionId: Int = ViewIds.action_confirm_identity_Fragment_to_newContactLineFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("otpToken", otpToken)
                putString("ocrToken", ocrToken)
                putString("canal", canal)
            }
    }
}
