/*
 * Rebuilds the ticketing form dialog's arguments from a Bundle: a required listener under
 * "handler" and three optional strings. fromBundle reads them in a fixed order, handler, match_id,
 * title_fr, then date, and stops at the first failure. A missing string key falls back to an empty
 * string, matching the constructor defaults. A key that is present but holds null throws
 * IllegalArgumentException.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.ui.clubinwirefonte.listeners.TicketingListener
import java.io.Serializable

/**
 * The empty-string defaults mirror the fallbacks used by fromBundle when a key is absent.
 */
data class TicketingFormBottomSheetDialogArgs(
    val handler: TicketingListener,
    val matchId: String = "",
    val titleFr: String = "",
    val date: String = ""
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketingFormBottomSheetDialogArgs {
            // Set before any read so the listener's class can be found when the bundle unparcels
            // it.
            bundle.classLoader = TicketingFormBottomSheetDialogArgs::class.java.classLoader
            val __listener: TicketingListener?
            if (bundle.containsKey("handler")) {
                // The type check runs only when the key is present; a missing handler goes
                // straight to the exception in the else branch.
                if (!Parcelable::class.java.isAssignableFrom(TicketingListener::class.java) && !Serializable::class.java.isAssignableFrom(
                        TicketingListener::class.java
                    )
                ) {
                    throw UnsupportedOperationException(
                        TicketingListener::class.java.name
                                + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }

                __listener = bundle["handler"] as TicketingListener?
                if (__listener == null) {
                    throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
            }

            val __matchId: String?
            __matchId = if (bundle.containsKey("match_id")) {
                bundle.getString("match_id")
            } else {
                ""
            }
            if (__matchId == null) {
                throw IllegalArgumentException("Argument \"match_id\" is marked as non-null but was passed a null value.")
            } else {

                // Each later string is read only after the earlier ones pass, so the nesting gives
                // the same result as separate checks in sequence.
                val __titleFr: String?
                __titleFr = if (bundle.containsKey("title_fr")) {
                    bundle.getString("title_fr")
                } else {
                    ""
                }
                if (__titleFr == null) {
                    throw IllegalArgumentException("Argument \"title_fr\" is marked as non-null but was passed a null value.")
                } else {

                    val __date: String?
                    __date = if (bundle.containsKey("date")) {
                        bundle.getString("date")
                    } else {
                        ""
                    }

                    if (__date == null) {
                        throw IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.")
                    } else {
                            // Snake_case bundle keys map to camelCase properties, while the
                            // listener keeps the key "handler".
                            return TicketingFormBottomSheetDialogArgs(__listener, __matchId, __titleFr, __date)
                    }
                }
            }
        }
    }
}
