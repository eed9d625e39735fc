/*
 * Reads the CampusCallback handler back out of the Bundle the swap confirmation sheet receives. It
 * reverses the arguments that the matching navigation action writes under the same "handler" key.
 */
package com.eltara.ma.app.ui.myLine.campus

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.ui.myLine.campus.callbacks.CampusCallback
import java.io.Serializable

data class CampusAdvantagesSwapConfirmBottomSheetArgs(
    val handler: CampusCallback
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): CampusAdvantagesSwapConfirmBottomSheetArgs {
            // The class loader is set before any read so that a Parcelable handler can be
            // unparcelled with this app's classes.
            bundle.classLoader = CampusAdvantagesSwapConfirmBottomSheetArgs::class.java.classLoader
            val handler: CampusCallback?
            if (!bundle.containsKey("handler")) {
                throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
            } else if (Parcelable::class.java.isAssignableFrom(CampusCallback::class.java) || Serializable::class.java.isAssignableFrom(
                    CampusCallback::class.java
                )
            ) {
                // The value is read untyped and then cast. A stored object of another type fails
                // with ClassCastException, while a stored null is turned into
                // IllegalArgumentException below.
                handler = bundle["handler"] as CampusCallback?
                if (handler == null) {
                    throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw UnsupportedOperationException(
                    CampusCallback::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                )
            }
            return CampusAdvantagesSwapConfirmBottomSheetArgs(handler)
        }
    }
}
