package recharge

/** Callbacks of the balance screen: open the QR-code recharge view, follow the recharge state. */
interface HomeCallbacks {
    fun navigateToQrCodeView()
    fun onRechargeStateChanged(isEnabled: Boolean)
}
