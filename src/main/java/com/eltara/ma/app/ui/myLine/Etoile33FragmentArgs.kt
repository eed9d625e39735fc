/*
 * Rebuilds a screen's navigation argument from a Bundle. The argument is a required, non-null
 * "state" value of type Etoile33StateResponse. fromBundle checks that the key is present, that the
 * class can be stored in a Bundle, and that the value is not null, in that order. Each failure
 * throws its own exception with its own message.
 */
package com.eltara.ma.app.ui.myLine

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.myLine.Etoile33StateResponse
import java.io.Serializable

data class Etoile33FragmentArgs(
    val state: Etoile33StateResponse
) : NavArgs{

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): Etoile33FragmentArgs {
            // The class loader is set before any read so that the Bundle can unmarshal the app's
            // own model class when it reads the stored value.
            bundle.setClassLoader(Etoile33FragmentArgs::class.java.classLoader)
            val state: Etoile33StateResponse?
            if (bundle.containsKey("state")) {
                // This test looks at the class, not at the stored value, so it gives the same
                // result on every call. If the class implements neither interface, every call
                // fails here, even when the key is present.
                if (Parcelable::class.java.isAssignableFrom(Etoile33StateResponse::class.java) || Serializable::class.java.isAssignableFrom(Etoile33StateResponse::class.java)) {
                    // Casting to the nullable type lets a stored null through so it can be
                    // rejected below. A stored value of any other type throws ClassCastException
                    // here.
                    state = bundle["state"] as Etoile33StateResponse?
                    if (state == null) {
                        throw IllegalArgumentException("Argument \"state\" is marked as non-null but was passed a null value.")
                    } else {
                        return Etoile33FragmentArgs(state)
                    }
                } else {
                    throw UnsupportedOperationException(Etoile33StateResponse::class.java.name  +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
