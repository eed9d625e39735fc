/*
 * Builds the typed argument holder for ChooseClientFragment from a navigation Bundle, reading the
 * request type stored under "type".
 */
package com.eltara.ma.app.ui.chooseClientType

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import java.io.Serializable

import kotlin.jvm.JvmStatic

data class ChooseClientFragmentArgs(
    val type: ChooseClientRequestType
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChooseClientFragmentArgs {
            // Sets the class loader so the stored value can be unmarshalled with the app's own
            // classes.
            bundle.setClassLoader(ChooseClientFragmentArgs::class.java.classLoader)
            val type: ChooseClientRequestType
            // An absent key falls back to CREATE_ACCOUNT. A key that is present but holds null
            // throws IllegalArgumentException instead.
            if (bundle.containsKey("type")) {
                if (Parcelable::class.java.isAssignableFrom(ChooseClientRequestType::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChooseClientRequestType::class.java)) {
                    // The cast throws ClassCastException if the bundle holds a value of another
                    // type.
                    type = bundle.get("type") as ChooseClientRequestType?
                        ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ChooseClientRequestType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                type = ChooseClientRequestType.CREATE_ACCOUNT
            }
            return ChooseClientFragmentArgs(type)
        }
    }
}
