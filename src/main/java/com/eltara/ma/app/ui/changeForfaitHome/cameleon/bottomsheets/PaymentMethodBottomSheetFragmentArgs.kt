/*
 * Rebuilds the payment method sheet's navigation arguments from a Bundle, requiring one non-null
 * ValidationCallback under "handler". It follows the same steps as the email sheet's args: set the
 * class loader, check the key, check the type can live in a Bundle, then reject null.
 */
package com.eltara.ma.app.ui.changeForfaitHome.cameleon.bottomsheets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.ui.changeForfaitHome.cameleon.callbacks.ValidationCallback
import java.io.Serializable

data class PaymentMethodBottomSheetFragmentArgs(
  val handler: ValidationCallback
) : NavArgs {

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PaymentMethodBottomSheetFragmentArgs {
      bundle.classLoader = PaymentMethodBottomSheetFragmentArgs::class.java.classLoader
      val __handler : ValidationCallback?
      if (bundle.containsKey("handler")) {
        // This is a runtime check on the class: if ValidationCallback is neither Parcelable nor
        // Serializable, the read fails with UnsupportedOperationException even when the key
        // exists.
        if (Parcelable::class.java.isAssignableFrom(ValidationCallback::class.java) ||
            Serializable::class.java.isAssignableFrom(ValidationCallback::class.java)) {
          __handler = bundle.get("handler") as ValidationCallback?
        } else {
          throw UnsupportedOperationException(ValidationCallback::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__handler == null) {
          throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
      }
      return PaymentMethodBottomSheetFragmentArgs(__handler)
    }
  }
}
