package app.listeners

/**
 * Clicks from the eSIM basket and payment-method lists.
 */
interface DeleteClickHandler {
    fun onDeleteClick()
    fun onPaymentMethodChoice(method: String?, isDeletable: Boolean)
}
