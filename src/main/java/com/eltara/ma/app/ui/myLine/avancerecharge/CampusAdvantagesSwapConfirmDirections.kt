/*
 * Holds the two exits from the swap confirmation. The error route carries an amount and a message,
 * and the success route carries only the amount. Each route rebuilds its Bundle of strings on
 * every access, and its action id picks the destination.
 */
package com.eltara.ma.app.ui.myLine.avancerecharge

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds

abstract class CampusAdvantagesSwapConfirmDirections {
    data class NavigateToErrorFragment(
        val amount: String,
        val message: String
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                // Values are looked up by key, so the order of these puts does not matter.
                this.putString("message", this@NavigateToErrorFragment.message)
                this.putString("amount", this@NavigateToErrorFragment.amount)
            }

        override val actionId: Int = ViewIds.navigate_to_error_fragment
    }

    data class NavigateToSuccessFragment(
        val amount: String
    ) : NavDirections {
        override val arguments: Bundle
            get() = Bundle().apply {
                this.putString("amount", this@NavigateToSuccessFragment.amount)
            }

        override val actionId: Int = ViewIds.navigate_to_success_fragment
    }

    companion object {
        fun navigateToErrorFragment(amount: String, message: String): NavDirections = NavigateToErrorFragment(
            amount = amount,
            message = message
        )

        fun navigateToSuccessFragment(amount: String): NavDirections = NavigateToSuccessFragment(amount)
    }
}
