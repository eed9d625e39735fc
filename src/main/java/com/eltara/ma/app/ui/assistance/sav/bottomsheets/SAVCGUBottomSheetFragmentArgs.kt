/*
 * Rebuilds the CGU sheet's arguments from a navigation Bundle, failing fast when the handler is
 * missing, null or of a type that a Bundle cannot carry.
 */
package com.eltara.ma.app.ui.assistance.sav.bottomsheets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.cgu.CGU
import com.eltara.ma.app.ui.assistance.sav.callbacks.ValidationCallback
import java.io.Serializable

data class SAVCGUBottomSheetFragmentArgs(
    val handler: ValidationCallback,
    val cgu: CGU,
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SAVCGUBottomSheetFragmentArgs {
            // Deserializing the stored objects needs the app's class loader so that
            // ValidationCallback and CGU resolve.
            bundle.classLoader = SAVCGUBottomSheetFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("handler")) {
                throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
            }
            // This checks the declared ValidationCallback type, not the stored instance, so it
            // gives the same result on every call.
            if (!Parcelable::class.java.isAssignableFrom(ValidationCallback::class.java) &&
                !Serializable::class.java.isAssignableFrom(ValidationCallback::class.java)
            ) {
                throw UnsupportedOperationException(ValidationCallback::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            val handler = bundle.get("handler") as ValidationCallback?
                ?: throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value.")
            // Unlike handler, cgu has no presence check. The cast to the non-null CGU type throws
            // if the key is absent or holds another type.
            return SAVCGUBottomSheetFragmentArgs(handler, bundle.get("cgu") as CGU)
        }
    }
}
