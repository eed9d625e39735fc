/*
 * Rebuilds the confirmation screen's navigation arguments from a Bundle. An absent "mdn" key
 * yields the empty-string default, while a key that is present but holds null throws
 * IllegalArgumentException.
 */
package com.eltara.ma.app.ui.boutique.choices

import android.os.Bundle
import androidx.navigation.NavArgs

data class AcquisitionChangeOfferConfirmationFragmentArgs(
  val mdn: String = ""
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AcquisitionChangeOfferConfirmationFragmentArgs {
      bundle.classLoader = AcquisitionChangeOfferConfirmationFragmentArgs::class.java.classLoader
      val __mdn : String?
      if (bundle.containsKey("mdn")) {
        __mdn = bundle.getString("mdn")
        if (__mdn == null) {
          throw IllegalArgumentException("Argument \"mdn\" is marked as non-null but was passed a null value.")
        }
      } else {
        __mdn = ""
      }
      return AcquisitionChangeOfferConfirmationFragmentArgs(__mdn)
    }
  }
}
