/*
 * Builds the navigation action from the ticketing screen to a form bottom sheet. The companion
 * factory returns a data class whose action id is fixed and whose argument bundle is built from
 * its four fields. The private constructor means the outer class is never instantiated and only
 * groups these members.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.ui.clubinwirefonte.listeners.TicketingListener
import java.io.Serializable

abstract class TicketingNavDirections private constructor() {
    data class ActionTicketingFragmentToTicketingFormBottomSheetDialog(
        val handler: TicketingListener,
        val matchId: String,
        val titleFr: String,
        val date: String,
    ) : NavDirections {
        override val actionId: Int =
            ViewIds.action_ticketingFragment_to_ticketingFormBottomSheetDialog

        /**
         * The getter builds a new Bundle on every read. If TicketingListener implements neither
         * Parcelable nor Serializable, reading arguments throws UnsupportedOperationException when
         * navigation is attempted.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(TicketingListener::class.java)) {
                    result.putParcelable("handler", this.handler as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TicketingListener::class.java)) {
                    result.putSerializable("handler", this.handler as Serializable)
                } else {
                    throw UnsupportedOperationException(TicketingListener::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                // The destination must read exactly these keys: "handler", "match_id", "title_fr"
                // and "date".
                result.putString("match_id", this.matchId)
                result.putString("title_fr", this.titleFr)
                result.putString("date", this.date)
                return result
            }
    }


    companion object {
        /**
         * The return type is NavDirections rather than the data class, so callers depend only on
         * actionId and arguments.
         */
        fun actionToTicketingFormBottomSheetDialog(
            handler: TicketingListener,
            matchId: String,
            titleFr: String,
            date: String,
        ): NavDirections = ActionTicketingFragmentToTicketingFormBottomSheetDialog(handler, matchId, titleFr, date)
    }
}
