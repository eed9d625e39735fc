/*
 * Declares the six actions that the bottom sheets can call back; extending Serializable lets it
 * travel in a navigation Bundle.
 */
package com.eltara.ma.app.ui.changeForfaitHome.cameleon.callbacks

import java.io.Serializable

interface ValidationCallback : Serializable {
    fun onValidateChangeOffer()
    fun showPaymentSuccessBottomSheet()
    fun onValidateEmail(email: String)
    fun showPaymentEmailBottomSheet()
    fun showPaymentMethodBottomSheet()
    fun backToDashboard()
}
