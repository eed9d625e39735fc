/*
 * Offers the single navigation action from the info chat screen to the chat screen, as directions
 * with no arguments.
 */
package com.eltara.ma.app.ui.assistance.help

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltara.ma.app.R

public class InfoTchatFragmentDirections private constructor() {
    public companion object {
        public fun actionInfoTchatFragmentToTChatFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_infoTchatFragment_to_tChatFragment)
    }
}
