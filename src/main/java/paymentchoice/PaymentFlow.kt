package paymentchoice

import com.eltara.ma.app.common.design.callbacks.PaymentCallback

object PaymentFlow {
    // Removing the basket item ends the payment: the screen goes back through its own back handling.
    fun handleDeleteClick(callback: PaymentCallback) = callback.onBackPress()
}
