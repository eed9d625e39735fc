/*
 * Builds the navigation action from the order tracking info screen to the status screen. It packs
 * the items and the order number into a Bundle under the "items" and "orderNumber" keys, which are
 * the keys OrderTrackingStatusFragmentArgs.fromBundle reads. The private constructor leaves the
 * companion factory as the only entry point.
 */
package com.eltara.ma.app.ui.orderTracking

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.R
import com.eltara.ma.app.data.models.orderTracking.OrderTrackingStatusItem

class OrderTrackingStatusFragmentDirections private constructor() {
  private data class ActionOrderTrackingInfoFragmentToOrderTrackingStatusFragment(
    val items: Array<OrderTrackingStatusItem>,
    val orderNumber: String
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_orderTrackingInfoFragment_to_orderTrackingStatusFragment

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // On the JVM, the typed item array is treated as a Parcelable array so that it can be
        // stored with putParcelableArray.
        result.putParcelableArray("items", this.items as Array<Parcelable>)
        result.putString("orderNumber", this.orderNumber)
        return result
      }
  }

  companion object {
    public fun actionOrderTrackingInfoFragmentToOrderTrackingStatusFragment(
      items: Array<OrderTrackingStatusItem>,
      orderNumber: String
    ): NavDirections = ActionOrderTrackingInfoFragmentToOrderTrackingStatusFragment(items,
        orderNumber)
  }
}
