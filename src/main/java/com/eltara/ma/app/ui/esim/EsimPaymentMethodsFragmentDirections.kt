/*
 * Supplies the navigation action from the Esim payment methods screen to the payment web view. The
 * companion factory builds an ActionEsimPaymentMethodsToPaymentWebView, whose arguments getter
 * packs header, title, url and handler into a fresh Bundle under the action id taken from ViewIds.
 */
package com.eltara.ma.app.ui.esim

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.eltara.ma.app.common.design.callbacks.PaymentCallback
import com.eltara.ma.app.ViewIds
import java.io.Serializable

/**
 * The private constructor leaves the companion factory as the only way to obtain an action.
 */
class EsimPaymentMethodsFragmentDirections private constructor() {

    class ActionEsimPaymentMethodsToPaymentWebView(
    val handler: PaymentCallback,
    val header: String,
    val title: String,
    val url: String,
)
    : NavDirections {
        override val actionId: Int = ViewIds.action_ESIMPaymentMethodsFragment_to_eltaRaPaymentWebViewFragment
        /**
         * Each read builds a new Bundle, so changes made to one returned bundle never affect
         * another.
         */
        override val arguments: Bundle
            get() {
                return Bundle().apply {
                    putString("header", this@ActionEsimPaymentMethodsToPaymentWebView.header)
                    putString("title", this@ActionEsimPaymentMethodsToPaymentWebView.title)
                    putString("url", this@ActionEsimPaymentMethodsToPaymentWebView.url)

                    // Parcelable is preferred when the callback type implements both; the choice
                    // is made on the declared PaymentCallback type, and the cast below relies on
                    // this check.
                    if (Parcelable::class.java.isAssignableFrom(PaymentCallback::class.java)) {
                        putParcelable("handler", handler as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(PaymentCallback::class.java)) {
                            // Raised when arguments is read, not when the action is created, so an
                            // unsupported callback type surfaces only once the bundle is
                            // requested.
                            throw UnsupportedOperationException("${PaymentCallback::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
                        }
                        putSerializable("handler", handler as Serializable)
                    }
                }
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionEsimPaymentMethodsToPaymentWebView) {
                return false
            }
            return handler == other.handler && header == other.header && title == other.title && url == other.url
        }

        /**
         * Combines the same four fields that equals compares, multiplying by 31 between them, so
         * equal actions hash alike.
         */
        override fun hashCode(): Int {
            var result = handler.hashCode()
            result = result * 31 + header.hashCode()
            result = result * 31 + title.hashCode()
            result = result * 31 + url.hashCode()
            return result
        }

        override fun toString(): String {
            return "ActionESIMPaymentMethodsFragmentToEltaRaPaymentWebViewFragment(handler=$handler, header=$header, title=$title, url=$url)"
        }

    }

    companion object {
        fun actionToPaymentWebView(
            handler: PaymentCallback,
            header: String,
            title: String,
            url: String,
        ): NavDirections = ActionEsimPaymentMethodsToPaymentWebView(handler, header, title, url)
    }
}
