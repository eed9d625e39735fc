/*
 * Builds the navigation action to the payment list screen, which carries one string argument,
 * paymentMethode, defaulting to empty.
 */
package com.eltara.ma.app.ui.myLine

import android.os.Bundle
import androidx.navigation.NavDirections
import com.eltara.ma.app.R

abstract class MyLineFragmentDirections private constructor() {
  companion object {
    fun actionToPaymentList(paymentMethode: String = ""): NavDirections =
        ActionToPaymentList(paymentMethode)
  }

  private data class ActionToPaymentList(
    val paymentMethode: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_to_payment_list

    /**
     * A new Bundle is built on each read, with the value stored under the key paymentMethode.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("paymentMethode", this.paymentMethode)
        return result
      }
  }
}
