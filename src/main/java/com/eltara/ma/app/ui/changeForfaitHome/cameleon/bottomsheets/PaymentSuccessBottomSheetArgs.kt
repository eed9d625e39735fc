/*
 * Rebuilds the three required arguments of the payment-success bottom sheet from a Bundle and
 * holds them as an immutable data class. fromBundle is the only entry point. It sets the bundle's
 * class loader first, then reads forfaitItem, handler and data in that order under the same rule,
 * so the first missing or null key stops the read with an IllegalArgumentException. The handler
 * arrives as a Serializable ValidationCallback stored in the bundle next to the two data objects.
 */
package com.eltara.ma.app.ui.changeForfaitHome.cameleon.bottomsheets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferDisplayItem
import com.eltara.ma.app.data.models.changeOffer.DisplaySetupFeesResponse
import com.eltara.ma.app.ui.changeForfaitHome.cameleon.callbacks.ValidationCallback
import java.io.Serializable

data class PaymentSuccessBottomSheetArgs(
    val forfaitItem: ChangeOfferDisplayItem,
    val handler: ValidationCallback,
    val data: DisplaySetupFeesResponse
) : NavArgs {
    override fun toString(): String =
        "PaymentSuccessBottomSheetFragmentArgs(forfaitItem=$forfaitItem, handler=$handler, data=$data)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentSuccessBottomSheetArgs {
            // The loader must be set before any get call, because unparcelling app-defined
            // Parcelable or Serializable values can fail when the bundle cannot resolve those
            // classes.
            bundle.classLoader = PaymentSuccessBottomSheetArgs::class.java.classLoader
            val forfaitItem : ChangeOfferDisplayItem
            if (!bundle.containsKey("forfaitItem")) {
                throw IllegalArgumentException("Required argument \"forfaitItem\" is missing and does not have an android:defaultValue")
            } else {
                // This checks the declared class at run time, not the stored value. If
                // ChangeOfferDisplayItem implements neither interface, the call throws
                // UnsupportedOperationException even when the key holds a value.
                if (Parcelable::class.java.isAssignableFrom(ChangeOfferDisplayItem::class.java) ||
                    Serializable::class.java.isAssignableFrom(ChangeOfferDisplayItem::class.java)
                ) {
                    // The cast targets a nullable type, so a stored null reaches the elvis and
                    // becomes IllegalArgumentException. A stored value of another type fails the
                    // cast with ClassCastException instead.
                    forfaitItem = bundle.get("forfaitItem") as ChangeOfferDisplayItem?
                        ?: throw IllegalArgumentException("Argument \"forfaitItem\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        ChangeOfferDisplayItem::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

            val handler : ValidationCallback
            if (!bundle.containsKey("handler")) {
                throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
            } else {
                // ValidationCallback extends Serializable, so this condition is always true and
                // the else branch cannot run for handler.
                if (Parcelable::class.java.isAssignableFrom(ValidationCallback::class.java) ||
                    Serializable::class.java.isAssignableFrom(ValidationCallback::class.java)
                ) {
                    handler = bundle.get("handler") as ValidationCallback?
                        ?: throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        ValidationCallback::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }

            val data : DisplaySetupFeesResponse
            if (!bundle.containsKey("data")) {
                throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(DisplaySetupFeesResponse::class.java) ||
                    Serializable::class.java.isAssignableFrom(DisplaySetupFeesResponse::class.java)
                ) {
                    // data follows the same present-then-non-null rule as forfaitItem. It depends
                    // on DisplaySetupFeesResponse being Parcelable or Serializable.
                    data = bundle.get("data") as DisplaySetupFeesResponse?
                        ?: throw IllegalArgumentException("Argument \"data\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        DisplaySetupFeesResponse::class.java.name +
                                " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            }
            // Reaching this line means all three keys were present and non-null, because none of
            // them has a default.
            return PaymentSuccessBottomSheetArgs(forfaitItem, handler, data)
        }
    }
}
