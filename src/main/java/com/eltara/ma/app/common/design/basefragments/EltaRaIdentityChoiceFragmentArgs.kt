/*
 * Rebuilds the identity-choice screen's arguments from a Bundle. The string keys title, motif,
 * token and action_code and the boolean key legacy_mode are optional: a missing key gives an empty
 * string or false, but a string key that is present with a null value throws
 * IllegalArgumentException. The handler key is required. A missing handler, a null handler, or a
 * callback type that is neither Parcelable nor Serializable each ends in an exception.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.common.design.callbacks.IdentityCallback
import java.io.Serializable

/**
 * Holds the arguments exactly as fromBundle returns them; being a data class, equality and copy
 * cover all six fields.
 */
data class EltaRaIdentityChoiceFragmentArgs(
    val handler: IdentityCallback,
    val title: String,
    val motif: String,
    val token: String,
    val legacyMode: Boolean,
    val actionCode: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EltaRaIdentityChoiceFragmentArgs {
            // Set before any read so that the handler object can be unmarshalled with this app's
            // class loader rather than the framework's default one.
            bundle.classLoader = EltaRaIdentityChoiceFragmentArgs::class.java.classLoader
            val title: String
            // containsKey separates an absent key from one mapped to null. For example, a bundle
            // without title gives title "", while title mapped to null throws.
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
                    ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
            } else {
                title = ""
            }
            val motif: String
            if (bundle.containsKey("motif")) {
                motif = bundle.getString("motif")
                    ?: throw IllegalArgumentException("Argument \"motif\" is marked as non-null but was passed a null value.")
            } else {
                motif = ""
            }
            val token: String
            if (bundle.containsKey("token")) {
                token = bundle.getString("token")
                    ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value.")
            } else {
                token = ""
            }
            // getBoolean already returns false for a missing key, so the containsKey check only
            // makes the default explicit.
            val legacyMode: Boolean =
                if (bundle.containsKey("legacy_mode")) bundle.getBoolean("legacy_mode") else false
            val actionCode: String
            if (bundle.containsKey("action_code")) {
                actionCode = bundle.getString("action_code")
                    ?: throw IllegalArgumentException("Argument \"action_code\" is marked as non-null but was passed a null value.")
            } else {
                actionCode = ""
            }
            // handler has no default, so its absence always throws before any object is built.
            if (!bundle.containsKey("handler")) {
                throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
            } else {
                val handler: IdentityCallback
                // The check runs on the declared IdentityCallback class, not on the stored object,
                // so its result is the same on every call. If the key holds some other type, the
                // cast throws ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(IdentityCallback::class.java)
                    || Serializable::class.java.isAssignableFrom(IdentityCallback::class.java)
                ) {
                    handler = bundle.get("handler") as IdentityCallback?
                        ?: throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(IdentityCallback::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return EltaRaIdentityChoiceFragmentArgs(
                    handler,
                    title,
                    motif,
                    token,
                    legacyMode,
                    actionCode
                )
            }
        }
    }
}
