package com.eltara.ma.app.ui.recharge

/**
 * The recharge screen as AppState holds it: refreshes its cart count when the cart changes elsewhere.
 */
interface RechargeScreen {
    fun onShowAction()
}
