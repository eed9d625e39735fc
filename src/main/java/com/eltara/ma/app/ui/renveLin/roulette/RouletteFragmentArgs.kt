/*
 * Holds the navigation arguments for the roulette screen: a required raffle and a showCGU flag
 * that defaults to true. fromBundle reads both values from a Bundle and throws when the raffle is
 * missing or null.
 */
package com.eltara.ma.app.ui.renveLin.roulette

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.renveLin.Raffle
import java.io.Serializable

data class RouletteFragmentArgs(
  val raffle: Raffle,
  val showCGU: Boolean = true
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): RouletteFragmentArgs {
      // Lets the bundle unmarshal the Parcelable or Serializable Raffle with the app's classes.
      bundle.classLoader = RouletteFragmentArgs::class.java.classLoader
      val __raffle : Raffle?
      if (bundle.containsKey("raffle")) {
        // Raffle must be Parcelable or Serializable to be read from the bundle; otherwise this
        // throws UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(Raffle::class.java) ||
            Serializable::class.java.isAssignableFrom(Raffle::class.java)) {
          __raffle = bundle.get("raffle") as Raffle?
        } else {
          throw UnsupportedOperationException(Raffle::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key may be present yet hold null, and that case is rejected here just like a missing
        // key.
        if (__raffle == null) {
          throw IllegalArgumentException("Argument \"raffle\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"raffle\" is missing and does not have an android:defaultValue")
      }
      val __showCGU : Boolean
      // If the key is absent, the flag is true. For example, bundleOf("raffle" to r) yields
      // showCGU true, while the popups' bundle passes false.
      if (bundle.containsKey("showCGU")) {
        __showCGU = bundle.getBoolean("showCGU")
      } else {
        __showCGU = true
      }
      return RouletteFragmentArgs(__raffle, __showCGU)
    }
  }
}
