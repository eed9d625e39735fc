package app.listeners

interface DeleteClickHandler {
    fun onDeleteClick()

    fun onPaymentMethodChoice(method: String?, isDeletable: Boolean)
}
