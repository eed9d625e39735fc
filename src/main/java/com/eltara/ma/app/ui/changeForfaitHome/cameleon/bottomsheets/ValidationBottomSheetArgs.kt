/*
 * Rebuilds the validation sheet's arguments from a Bundle: a required ValidationCallback handler
 * plus fees and totalFees strings. Unlike handler, the two fee keys are optional. An absent key
 * yields "0", while a key present with a null value still throws.
 */
package com.eltara.ma.app.ui.changeForfaitHome.cameleon.bottomsheets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.ui.changeForfaitHome.cameleon.callbacks.ValidationCallback
import java.io.Serializable

data class ValidationBottomSheetArgs(
    val handler: ValidationCallback,
    val fees: String,
    val totalFees: String
) : NavArgs {
    override fun toString(): String =
        "ValidationBottomSheetFragmentArgs(handler=$handler, fees=$fees, totalFees=$totalFees)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ValidationBottomSheetArgs {
            // The class loader must be set before handler, a Serializable, is read from the
            // bundle.
            bundle.classLoader = ValidationBottomSheetArgs::class.java.classLoader
            val handler : ValidationCallback
            if (!bundle.containsKey("handler")) {
                throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(ValidationCallback::class.java) ||
                    Serializable::class.java.isAssignableFrom(ValidationCallback::class.java)) {
                    handler = bundle.get("handler") as ValidationCallback? ?:
                            throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ValidationCallback::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val fees : String
            if (!bundle.containsKey("fees")) {
                // The default applies only when the key is absent. For example, a bundle holding
                // just handler produces fees "0" and totalFees "0". The values stay text and are
                // not parsed as numbers here.
                fees = "0"
            } else {
                // A key that is present but null is rejected instead of falling back to "0".
                fees = bundle.getString("fees") ?:
                        throw IllegalArgumentException("Argument \"fees\" is marked as non-null but was passed a null value.")
            }
            val totalFees : String
            if (!bundle.containsKey("totalFees")) {
                totalFees = "0"
            } else {
                // totalFees is read independently of fees, so either one can default while the
                // other is supplied.
                totalFees = bundle.getString("totalFees") ?:
                        throw IllegalArgumentException("Argument \"totalFees\" is marked as non-null but was passed a null value.")
            }
            return ValidationBottomSheetArgs(handler, fees, totalFees)
        }
    }
}
