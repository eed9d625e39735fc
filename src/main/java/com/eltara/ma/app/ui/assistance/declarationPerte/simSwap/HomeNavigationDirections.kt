/*
 * Builds the navigation request to the home screen, carrying an acquisition action code and a chat
 * flag. The companion factory supplies defaults and wraps the values in a private action class.
 * That class exposes the home action id and packs both values into a Bundle under fixed keys.
 */
package com.eltara.ma.app.ui.assistance.declarationPerte.simSwap

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eltara.ma.app.R

class HomeNavigationDirections private constructor() {
    companion object {
        /**
         * Both arguments are optional and default to "" and false.
         */
        fun navigateToHome(acquisitionActionCode: String = "", fromChatToAvance: Boolean = false): NavDirections =
            NavigateToHomeAction(acquisitionActionCode, fromChatToAvance)
    }

    private class NavigateToHomeAction(val acquisitionActionCode: kotlin.String, val fromChatToAvance: kotlin.Boolean) :
            NavDirections {
        override val actionId: Int = R.id.navigateToHomeFragment


        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("acquisitionActionCode", this.acquisitionActionCode)
                // The key is written in all lower case, unlike the property name, so the receiver
                // must read "fromchattoavance" exactly. toString uses the same spelling.
                result.putBoolean("fromchattoavance", this.fromChatToAvance)
                return result
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is NavigateToHomeAction) return false

            if (this.acquisitionActionCode != other.acquisitionActionCode) return false
            if (this.fromChatToAvance != other.fromChatToAvance) return false

            return true
        }

        /**
         * The hash combines the code's string hash with the Boolean hash using a multiplier of 31.
         * An empty code contributes 0 before the flag's 1231 or 1237 is added.
         */
        override fun hashCode(): Int {
            var result = acquisitionActionCode.hashCode()
            result = 31 * result + fromChatToAvance.hashCode()
            return result
        }

        override fun toString(): String {
            return "NavigateToHomeFragment(" +
                "acquisitionActionCode=${this.acquisitionActionCode}, " +
                "fromchattoavance=${this.fromChatToAvance})"
        }
    }
}
