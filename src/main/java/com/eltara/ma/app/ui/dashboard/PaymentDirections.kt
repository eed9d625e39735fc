/*
 * Builds the navigation action to the credit card payment screen. The action carries the payment
 * URL response and the two flags fromFacture and fromRecharge. toCreditCardPayment is the only
 * entry point and defaults both flags to false. The arguments getter builds a new Bundle each time
 * it is read.
 */
package com.eltara.ma.app.ui.dashboard

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.ViewIds
import com.eltara.ma.app.data.models.payment.CreditCardPaymentUrlResponse
import java.io.Serializable

/**
 * The private constructor means callers reach the action only through the companion.
 */
abstract class PaymentDirections private constructor() {

    companion object {
        fun toCreditCardPayment(
            reponse: CreditCardPaymentUrlResponse,
            fromFacture: Boolean = false,
            fromRecharge: Boolean = false,
        ): NavDirections =
            ActionNavigateToCreditCardPayment(reponse, fromFacture, fromRecharge)
    }

    data class ActionNavigateToCreditCardPayment(
        val reponse: CreditCardPaymentUrlResponse,
        val fromFacture: Boolean,
        val fromRecharge: Boolean
    ) : NavDirections {
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check runs on the declared class, not the instance. Parcelable is preferred
                // over Serializable, and a class that is neither makes every read of arguments
                // throw UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(CreditCardPaymentUrlResponse::class.java)) {
                    result.putParcelable("reponse", reponse as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(CreditCardPaymentUrlResponse::class.java)) {
                    result.putSerializable("reponse", reponse as Serializable)
                } else {
                    throw UnsupportedOperationException(CreditCardPaymentUrlResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // These key names must match what the destination reads, as
                // FourthPanierFragmentArgs.fromBundle does for "fromFacture" and "fromRecharge".
                result.putBoolean("fromFacture", fromFacture)
                result.putBoolean("fromRecharge", fromRecharge)
                return result
            }

        override val actionId: Int = ViewIds.action_navigate_to_credit_card_payment
    }
}
