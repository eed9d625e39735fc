/*
 * Reads the final cart screen's arguments from a navigation Bundle into an immutable value.
 * fromBundle checks each key in turn: a missing key takes a default, while a present String key
 * holding null throws IllegalArgumentException.
 */
package com.eltara.ma.app.ui.dashboard

import android.os.Bundle
import androidx.navigation.NavArgs

public data class FinalPanierFragmentArgs(
  public val refNumber: String = "",
  public val fromCartBancaire: Boolean = false,
  public val paymentMethode: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): FinalPanierFragmentArgs {
      // Set before any read so the bundle unparcels its values with this class's loader.
      bundle.setClassLoader(FinalPanierFragmentArgs::class.java.classLoader)
      val __refNumber : String?
      if (bundle.containsKey("refNumber")) {
        __refNumber = bundle.getString("refNumber")
        if (__refNumber == null) {
          throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value.")
        }
      } else {
        __refNumber = ""
      }
      val __fromCartBancaire : Boolean
      if (bundle.containsKey("fromCartBancaire")) {
        __fromCartBancaire = bundle.getBoolean("fromCartBancaire")
      } else {
        __fromCartBancaire = false
      }
      val __paymentMethode : String?
      if (bundle.containsKey("paymentMethode")) {
        __paymentMethode = bundle.getString("paymentMethode")
        if (__paymentMethode == null) {
          throw IllegalArgumentException("Argument \"paymentMethode\" is marked as non-null but was passed a null value.")
        }
      } else {
        // A missing paymentMethode also becomes "", even though the constructor requires it when
        // called directly.
        __paymentMethode = ""
      }
      return FinalPanierFragmentArgs(__refNumber, __fromCartBancaire, __paymentMethode)
    }
  }
}
