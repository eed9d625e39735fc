/*
 * Rebuilds the identity-scan screen's arguments from a navigation Bundle: five Strings, one
 * Boolean and a required IdentityCallback handler. Absent String keys become empty strings and an
 * absent legacy_mode becomes false. A String key present with a null value, or a missing or null
 * handler, throws IllegalArgumentException.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.common.design.callbacks.IdentityCallback
import java.io.Serializable

/**
 * handler is the only field without a default, so it is the single argument a caller must supply
 * when constructing this directly.
 */
data class EltaRaIdentityScanFragmentArgs(
    val handler: IdentityCallback,
    val title: String = "",
    val motif: String = "",
    val token: String = "",
    val type: String = "",
    val actionCode: String = "",
    val legacyMode: Boolean = false
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EltaRaIdentityScanFragmentArgs {
            // This is set before reading so the object stored under "handler" can be resolved with
            // this app's classes.
            bundle.setClassLoader(EltaRaIdentityScanFragmentArgs::class.java.classLoader)
            return EltaRaIdentityScanFragmentArgs(
                title = when {
                    bundle.containsKey("title") -> bundle.getString("title")
                    else -> ""
                } ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value."),
                motif = when {
                    // For example, a bundle with no motif key gives motif as "", while
                    // putString("motif", null) makes this line throw.
                    bundle.containsKey("motif") -> bundle.getString("motif")
                    else -> ""
                } ?: throw IllegalArgumentException("Argument \"motif\" is marked as non-null but was passed a null value."),
                token = when {
                    bundle.containsKey("token") -> bundle.getString("token")
                    else -> ""
                } ?: throw IllegalArgumentException("Argument \"token\" is marked as non-null but was passed a null value."),
                type = when {
                    bundle.containsKey("type") -> bundle.getString("type")
                    else -> ""
                } ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value."),
                actionCode = when {
                    // The key is "action_code", not the property name.
                    // EltaRaIdentityScanFragmentDirections writes the same spelling.
                    bundle.containsKey("action_code") -> bundle.getString("action_code")
                    else -> ""
                } ?: throw IllegalArgumentException("Argument \"action_code\" is marked as non-null but was passed a null value."),
                legacyMode = when {
                    // A legacy_mode key holding a non-Boolean value reads as false, the same as an
                    // absent key.
                    bundle.containsKey("legacy_mode") -> bundle.getBoolean("legacy_mode")
                    else -> false
                },
                handler = when {
                    // handler is evaluated last here, so a null value under any String key fails
                    // before a missing handler is reported.
                    !bundle.containsKey("handler") -> throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
                    // The Parcelable/Serializable test is on IdentityCallback itself, so for a
                    // given build it either always casts or always throws
                    // UnsupportedOperationException.
                    Parcelable::class.java.isAssignableFrom(IdentityCallback::class.java) || Serializable::class.java.isAssignableFrom(IdentityCallback::class.java) -> bundle.get("handler") as IdentityCallback?
                    else -> throw UnsupportedOperationException(IdentityCallback::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } ?: throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
