package callbacks

/**
 * What the QR-code recharge list tells its screen.
 */
interface HomeCallbacks {
    fun onRechargeStateChanged(isEnabled: Boolean)
    fun navigateToQrCodeView()
}
