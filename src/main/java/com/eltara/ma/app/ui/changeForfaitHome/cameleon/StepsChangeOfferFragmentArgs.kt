/*
 * Reads the required forfaitItem navigation argument from a Bundle into a NavArgs data class.
 * fromBundle either returns an instance holding a non-null item or throws, so a destination using
 * it never sees a missing argument.
 */
package com.eltara.ma.app.ui.changeForfaitHome.cameleon

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.changeOffer.ChangeOfferDisplayItem
import java.io.Serializable

public data class StepsChangeOfferFragmentArgs(
  public val forfaitItem: ChangeOfferDisplayItem,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): StepsChangeOfferFragmentArgs {
      // Sets the bundle's class loader to this class's loader so an app-defined Parcelable or
      // Serializable item can be unmarshalled.
      bundle.classLoader = StepsChangeOfferFragmentArgs::class.java.classLoader
      val __forfaitItem : ChangeOfferDisplayItem?
      if (bundle.containsKey("forfaitItem")) {
        // A Bundle can hold the item only if its type is Parcelable or Serializable; any other
        // type raises UnsupportedOperationException.
        if (Parcelable::class.java.isAssignableFrom(ChangeOfferDisplayItem::class.java) ||
            Serializable::class.java.isAssignableFrom(ChangeOfferDisplayItem::class.java)) {
          __forfaitItem = bundle.get("forfaitItem") as ChangeOfferDisplayItem?
        } else {
          throw UnsupportedOperationException(ChangeOfferDisplayItem::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // The key is present but holds null; the argument is declared non-null, so this is
        // rejected with IllegalArgumentException.
        if (__forfaitItem == null) {
          throw IllegalArgumentException("Argument \"forfaitItem\" is marked as non-null but was passed a null value.")
        }
      } else {
        // An absent key is also rejected, because the argument has no default value.
        throw IllegalArgumentException("Required argument \"forfaitItem\" is missing and does not have an android:defaultValue")
      }
      return StepsChangeOfferFragmentArgs(__forfaitItem)
    }
  }
}
