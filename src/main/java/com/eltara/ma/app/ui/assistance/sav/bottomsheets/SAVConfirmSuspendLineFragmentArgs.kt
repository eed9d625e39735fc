/*
 * Rebuilds the suspend sheet's single handler argument from a navigation Bundle. It rejects a
 * missing key, a null value or a callback type that a Bundle cannot store.
 */
package com.eltara.ma.app.ui.assistance.sav.bottomsheets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.ui.assistance.sav.callbacks.ConfirmSuspendCallback
import java.io.Serializable

data class SAVConfirmSuspendLineFragmentArgs(
    val handler : ConfirmSuspendCallback,
) : NavArgs {
    @Suppress("UNCHECKED_CAST")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SAVConfirmSuspendLineFragmentArgs {
            // The app's class loader is needed so the stored ConfirmSuspendCallback object can be
            // deserialized.
            bundle.classLoader = SAVConfirmSuspendLineFragmentArgs::class.java.classLoader
            if (!bundle.containsKey("handler")) {
                throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
            }
            // This tests the declared interface type rather than the stored object, so its result
            // never changes between calls.
            if (!Parcelable::class.java.isAssignableFrom(ConfirmSuspendCallback::class.java) && !Serializable::class.java.isAssignableFrom(ConfirmSuspendCallback::class.java)) {
                throw UnsupportedOperationException(ConfirmSuspendCallback::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            // A present key holding null is told apart from an absent key (checked above), and
            // each has its own message.
            val obj = bundle.get("handler") as ConfirmSuspendCallback?
                ?: throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value.")
            return SAVConfirmSuspendLineFragmentArgs(obj)
        }
    }
}
