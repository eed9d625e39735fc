/*
 * Rebuilds the tutorial screen's arguments from a navigation Bundle: a header title, a back-icon
 * drawable id, a type string and a required TutorialCallback handler. Missing optional keys fall
 * back to the constructor defaults. A String key present with null, or a missing or null handler,
 * throws IllegalArgumentException.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.DrawableIds
import com.eltara.ma.app.common.design.callbacks.TutorialCallback
import java.io.Serializable

data class EltaRaTutorialFragmentArgs(
    val handler: TutorialCallback,
    val headerTitle: String = "",
    val backIcon: Int = DrawableIds.ic_left_arrow_dark,
    val type: String = ""
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): EltaRaTutorialFragmentArgs {
            // This must precede the handler read so the stored callback object can be resolved
            // with this app's classes.
            bundle.setClassLoader(EltaRaTutorialFragmentArgs::class.java.classLoader)
            return EltaRaTutorialFragmentArgs(
                headerTitle = when {
                    // This key is camelCase and matches the property name, unlike back_icon below;
                    // an entry written as header_title would be ignored and yield "".
                    bundle.containsKey("headerTitle") -> bundle.getString("headerTitle")
                    else -> ""
                } ?: throw IllegalArgumentException("Argument \"headerTitle\" is marked as non-null but was passed a null value."),
                backIcon = when {
                    // A back_icon entry of a non-int type reads as 0, not as the default drawable.
                    bundle.containsKey("back_icon") -> bundle.getInt("back_icon")
                    else -> DrawableIds.ic_left_arrow_dark
                },
                handler = when {
                    // handler is evaluated before type, so with both a missing handler and a null
                    // type, the handler error is the one thrown.
                    !bundle.containsKey("handler") -> throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
                    Parcelable::class.java.isAssignableFrom(TutorialCallback::class.java) || Serializable::class.java.isAssignableFrom(TutorialCallback::class.java) -> bundle.get("handler") as TutorialCallback?
                    else -> throw UnsupportedOperationException(TutorialCallback::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                } ?: throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value."),
                type = when {
                    // An absent type key gives "", while a type key present with null throws.
                    bundle.containsKey("type") -> bundle.getString("type")
                    else -> ""
                } ?: throw IllegalArgumentException("Argument \"type\" is marked as non-null but was passed a null value.")
            )
        }
    }
}
