/*
 * Turns a navigation Bundle into a CGUBottomSheetArgs that holds a callback, an optional CGU and
 * six display strings. fromBundle reads the keys in a fixed order. handler is required and must be
 * non-null. cgu becomes null when its key is absent. Each string falls back to a default when its
 * key is absent, but fails when the key is present and maps to null. EltaRaCGUBottomSheetFragment
 * gets these values through navArgs.
 */
package com.eltara.ma.app.common.design.bottomsheets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.common.design.callbacks.CGUCallback
import com.eltara.ma.app.data.models.cgu.CGU
import java.io.Serializable

/**
 * Navigation arguments of [EltaRaCGUBottomSheetFragment].
 */
data class CGUBottomSheetArgs(
    val handler: CGUCallback,
    val cgu: CGU?,
    val title: String,
    val description: String,
    val conditionColor: String,
    val buttonText: String,
    val conditionTitle: String,
    val conditionButtonText: String,
) : NavArgs {

    /**
     * The printed label is EltaRaCGUBottomSheetFragmentArgs, not the class name, so search logs
     * for that label.
     */
    override fun toString(): String =
        "EltaRaCGUBottomSheetFragmentArgs(handler=$handler, cgu=$cgu, title=$title, description=$description, conditionColor=$conditionColor, buttonText=$buttonText, conditionTitle=$conditionTitle, conditionButtonText=$conditionButtonText)"

    companion object {
        /**
         * JvmStatic lets Java callers call fromBundle directly on the class, without going through
         * the Companion object.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CGUBottomSheetArgs {
            // The class loader is set before any get call, so the bundle can unmarshal Parcelable
            // or Serializable values of app classes.
            bundle.classLoader = CGUBottomSheetArgs::class.java.classLoader
            // handler is the only argument with no default: a missing key fails at once.
            if (!bundle.containsKey("handler")) {
                throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
            } else {
                // The Parcelable/Serializable check is made on the declared CGUCallback class, not
                // on the stored value, so it gives the same result for every bundle.
                val handler: CGUCallback?
                if (!Parcelable::class.java.isAssignableFrom(CGUCallback::class.java) && !Serializable::class.java.isAssignableFrom(
                        CGUCallback::class.java
                    )
                ) {
                    throw UnsupportedOperationException("${CGUCallback::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                } else {
                    // A key that is present but holds null passes containsKey and is rejected
                    // here. A value of an unrelated type fails the cast with a ClassCastException
                    // instead.
                    handler = bundle.get("handler") as CGUCallback?
                    if (handler == null) {
                        throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value.")
                    } else {
                        val cgu: CGU?
                        if (bundle.containsKey("cgu")) {
                            if (!Parcelable::class.java.isAssignableFrom(CGU::class.java) && !Serializable::class.java.isAssignableFrom(
                                    CGU::class.java
                                )
                            ) {
                                throw UnsupportedOperationException("${CGU::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                            }
                            cgu = bundle.get("cgu") as CGU?
                        } else {
                            cgu = null
                        }

                        // Every string argument follows this pattern: an absent key gives the
                        // default, and a present key holding null throws. For example, a bundle
                        // with no "title" key gives title = "".
                        val title = if (bundle.containsKey("title")) {
                            bundle.getString("title") ?: throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
                        } else {
                            ""
                        }
                        val description = if (bundle.containsKey("description")) {
                            bundle.getString("description") ?: throw IllegalArgumentException("Argument \"description\" is marked as non-null but was passed a null value.")
                        } else {
                            ""
                        }
                        // With no condition_color key, the fixed color string is used, and the
                        // fragment wraps the conditions phrase in it.
                        val conditionColor = if (bundle.containsKey("condition_color")) {
                            bundle.getString("condition_color") ?: throw IllegalArgumentException("Argument \"condition_color\" is marked as non-null but was passed a null value.")
                        } else {
                            "#AD2184"
                        }
                        val buttonText = if (bundle.containsKey("button_text")) {
                            bundle.getString("button_text") ?: throw IllegalArgumentException("Argument \"button_text\" is marked as non-null but was passed a null value.")
                        } else {
                            ""
                        }

                        // conditionTitle and conditionButtonText default to fixed strings, which
                        // the fragment passes unchanged to AppUtils.showConditionsDialog.
                        val conditionTitle = if (bundle.containsKey("condition_title")) {
                            bundle.getString("condition_title") ?: throw IllegalArgumentException("Argument \"condition_title\" is marked as non-null but was passed a null value.")
                        } else {
                            "app_sub_287"
                        }
                        val conditionButtonText = if (bundle.containsKey("condition_button_text")) {
                            bundle.getString("condition_button_text") ?: throw IllegalArgumentException("Argument \"condition_button_text\" is marked as non-null but was passed a null value.")
                        } else {
                            "app_id_059"
                        }

                        // Bundle keys are snake_case and properties are camelCase, so
                        // "button_text" maps to buttonText. The values are passed in constructor
                        // order.
                        return CGUBottomSheetArgs(
                            handler,
                            cgu,
                            title,
                            description,
                            conditionColor,
                            buttonText,
                            conditionTitle,
                            conditionButtonText
                        )
                    }
                }
            }
        }
    }
}
