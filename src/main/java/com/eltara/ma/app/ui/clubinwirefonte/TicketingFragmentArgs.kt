/*
 * Parses the single required Line argument out of a Bundle; there is no matching toBundle here.
 * The call throws if the key is missing, if it holds null, or if Line implements neither
 * Parcelable nor Serializable.
 */
package com.eltara.ma.app.ui.clubinwirefonte

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.userProfile.Line
import java.io.Serializable

data class TicketingFragmentArgs(
    val selectedLine: Line,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TicketingFragmentArgs {
            bundle.classLoader = TicketingFragmentArgs::class.java.classLoader
            val __selectedLine : Line?
            if (bundle.containsKey("selectedLine")) {
                if (Parcelable::class.java.isAssignableFrom(Line::class.java) ||
                    Serializable::class.java.isAssignableFrom(Line::class.java)) {
                    // The cast accepts null so that the null check below can report it with a
                    // clearer message. A value of another type under the key throws
                    // ClassCastException.
                    __selectedLine = bundle.get("selectedLine") as Line?
                } else {
                    throw UnsupportedOperationException(Line::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__selectedLine == null) {
                    throw IllegalArgumentException("Argument \"selectedLine\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selectedLine\" is missing and does not have an android:defaultValue")
            }
            return TicketingFragmentArgs(__selectedLine)
        }
    }
}
