/*
 * Offers the single navigation action from the help screen to the chat bot screen, as directions
 * with no arguments.
 */
package com.eltara.ma.app.ui.assistance.help

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltara.ma.app.R

public class HelpFragmentDirections private constructor() {
    public companion object {
        public fun actionHelpFragmentToChatBotFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_helpFragment_to_chatBotFragment)
    }
}
