/*
 * Builds the single navigation action that opens the gift consume bottom sheet. It bundles the
 * gift, its listener, a consume state and three strings. The factory fills in defaults, so a
 * caller that only consumes a gift passes just the gift and listener. Each read of arguments
 * rebuilds the Bundle. A gift or listener type that is neither Parcelable nor Serializable throws,
 * while the state is simply left out in that case.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.renveLin.GiftItem
import com.eltara.ma.app.ui.clubinwirefonte.enums.KDOConsumeState
import com.eltara.ma.app.ui.clubinwirefonte.listeners.KDOListener
import java.io.Serializable

sealed class RenveLinKdoDirections {

    companion object {
        /**
         * Example: create(gift, listener) gives state CONSUME and empty strings for date,
         * error_message and exchange_code.
         */
        fun create(gift: GiftItem, listener: KDOListener, state: KDOConsumeState = KDOConsumeState.CONSUME, date: String ="", errorMessage: String ="", exchangeCode: String =""): NavDirections
                = ActionRenveLinKDOFragmentToKDOConsumeBottomSheet(gift, listener, state, date, errorMessage, exchangeCode)
    }

    /**
     * The listener is a constructor value and takes part in equals and hashCode like the data
     * fields.
     */
    data class ActionRenveLinKDOFragmentToKDOConsumeBottomSheet(
        val gift: GiftItem,
        val listener: KDOListener,
        val state: KDOConsumeState,
        val date: String,
        val errorMessage: String,
        val exchangeCode: String
    ) : NavDirections {
        override val actionId = ViewIds.action_renveLinKDOFragment_to_KDOConsumeBottomSheet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Same rule as the other actions: putParcelable is tried first, then
                // putSerializable, else it throws.
                if (Parcelable::class.java.isAssignableFrom(GiftItem::class.java)) {
                    result.putParcelable("gift", this.gift as Parcelable)
                } else {
                    if (!Serializable::class.java.isAssignableFrom(GiftItem::class.java)) {
                        throw UnsupportedOperationException(GiftItem::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                    }

                    result.putSerializable("gift", this.gift as Serializable)
                }

                // The state is skipped silently when it is neither Parcelable nor Serializable
                if (Parcelable::class.java.isAssignableFrom(KDOConsumeState::class.java)) {
                    result.putParcelable("state", this.state as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(KDOConsumeState::class.java)) {
                    result.putSerializable("state", this.state as Serializable)
                }

                // The three strings are always written, even when empty, so containsKey is true
                // for them on the receiving side.
                result.putString("date", this.date)
                result.putString("error_message", this.errorMessage)
                result.putString("exchange_code", this.exchangeCode)

                // The listener is written last and, unlike state, throws when its type is
                // unsupported, so the partly filled bundle is discarded.
                if (Parcelable::class.java.isAssignableFrom(KDOListener::class.java))
                    result.putParcelable("listener", listener as Parcelable)
                else
                    if (Serializable::class.java.isAssignableFrom(KDOListener::class.java))
                        result.putSerializable("listener", listener as Serializable)
                    else
                        throw UnsupportedOperationException(KDOListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")

                return result
            }
    }
}
