/*
 * Builds the two navigation actions that leave the campus advantages screen: a plain one to the
 * campus line screen, and one to the swap confirmation sheet that carries a CampusCallback. The
 * constructor and the argument-carrying class are private, so callers get actions only through the
 * companion functions. The Navigation library then reads actionId and arguments from the returned
 * NavDirections.
 */
package com.eltara.ma.app.ui.myLine.campus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.ui.myLine.campus.callbacks.CampusCallback
import java.io.Serializable

class CampusAdvantagesFragmentDirections private constructor() {
    private data class ActionCampusAdvantagesFragmentToCampusAdvantagesSwapConfirmBottomSheet(
        val handler: CampusCallback
    ) : NavDirections {
        override val actionId: Int =
            ViewIds.action_campusAdvantagesFragment_to_campusAdvantagesSwapConfirmBottomSheet

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The branch depends on the CampusCallback type itself, not on the handler
                // instance. Parcelable is tried first, so a type that is both Parcelable and
                // Serializable is stored with putParcelable.
                if (Parcelable::class.java.isAssignableFrom(CampusCallback::class.java)) {
                    result.putParcelable("handler", handler as Parcelable)
                } else
                    if (Serializable::class.java.isAssignableFrom(CampusCallback::class.java)) {
                        result.putSerializable("handler", handler as Serializable)
                    } else {
                        // This is thrown each time arguments is read, not when the action is
                        // built, whenever CampusCallback is neither Parcelable nor Serializable.
                        throw UnsupportedOperationException(
                            "${CampusCallback::class.java.name} must implement " +
                                    "Parcelable or Serializable or must be an Enum."
                        )
                    }
                return result
            }
    }

    companion object {
        fun actionCampusAdvantagesFragmentToCampusLineFragment(): NavDirections {
            return ActionOnlyNavDirections(ViewIds.action_campusAdvantagesFragment_to_campusLineFragment)
        }

        fun actionCampusAdvantagesFragmentToCampusAdvantagesSwapConfirmBottomSheet(handler: CampusCallback): NavDirections {
            return ActionCampusAdvantagesFragmentToCampusAdvantagesSwapConfirmBottomSheet(handler)
        }
    }
}
