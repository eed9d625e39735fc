/*
 * Holds the two arguments of the status screen and rebuilds them from a Bundle. fromBundle throws
 * IllegalArgumentException when "items" is absent or null. An absent "orderNumber" becomes an
 * empty string, while a present but null value throws.
 */
package com.eltara.ma.app.ui.orderTracking

import android.os.Bundle
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.orderTracking.OrderTrackingStatusItem

public data class OrderTrackingStatusFragmentArgs(
      public val items: Array<OrderTrackingStatusItem>,
    public val orderNumber: String) : NavArgs  {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): OrderTrackingStatusFragmentArgs {
      // The class loader is set first so that the parcelable items can be unmarshalled from the
      // bundle.
      bundle.setClassLoader(OrderTrackingStatusFragmentArgs::class.java.classLoader)
      val __items : Array<OrderTrackingStatusItem>
      if (bundle.containsKey("items")) {
        val __bundleParcelables = bundle.getParcelableArray("items")
        if (__bundleParcelables != null) {
          // The bundle returns Parcelable elements, so each one is cast back. An element of
          // another type throws ClassCastException.
          __items = __bundleParcelables.map { it as OrderTrackingStatusItem }.toTypedArray()
        } else {
          throw IllegalArgumentException("Argument \"items\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"items\" is missing and does not have an android:defaultValue")
      }
      val __orderNumber : String
      if (bundle.containsKey("orderNumber")) {
        __orderNumber = bundle.getString("orderNumber") ?:
            throw IllegalArgumentException("Argument \"orderNumber\" is marked as non-null but was passed a null value.")
      } else {
        // An absent key is not an error here, unlike "items".
        __orderNumber = ""
      }
      return OrderTrackingStatusFragmentArgs(__items, __orderNumber)
    }
  }
}
