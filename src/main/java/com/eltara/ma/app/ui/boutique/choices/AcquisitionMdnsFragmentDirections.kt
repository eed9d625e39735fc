/*
 * Builds the navigation action from the MDN list to the change-offer confirmation screen. It
 * passes the chosen mdn as a Bundle argument under the key "mdn".
 */
package com.eltara.ma.app.ui.boutique.choices

import android.os.Bundle

import androidx.navigation.NavDirections

import com.eltara.ma.app.ViewIds

abstract class AcquisitionMdnsFragmentDirections private constructor() {
    companion object {
        fun toChangeOfferConfirmation(
            mdn: String,
        ): NavDirections = ChangeOfferConfirmationAction(mdn)
    }

    class ChangeOfferConfirmationAction(
        val mdn: String,
    ) : NavDirections {
        override val actionId: Int =
            ViewIds.action_acquisitionMdnsFragment_to_acquisitionChangeOfferConfirmationFragment

        /**
         * A new Bundle is built on each access, so changing one returned Bundle does not affect
         * the action's argument.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("mdn", this@ChangeOfferConfirmationAction.mdn)
            }

        /**
         * Equality and hashCode depend only on mdn, because actionId is the same for every
         * instance.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ChangeOfferConfirmationAction) return false

            if (mdn != other.mdn) return false

            return true
        }

        override fun hashCode(): Int {
            return mdn.hashCode()
        }

        override fun toString(): String {
            return "ActionAcquisitionMdnsFragmentToAcquisitionChangeOfferConfirmationFragment(mdn=$mdn)"
        }
    }
}
