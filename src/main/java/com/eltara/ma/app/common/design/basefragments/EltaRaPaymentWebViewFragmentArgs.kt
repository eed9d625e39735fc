/*
 * Rebuilds the arguments of a payment web view screen from a navigation Bundle. fromBundle reads
 * header, title and url, giving each absent one an empty string and rejecting a present null. It
 * then requires a handler, so a Bundle without handler fails even when the other keys are fine.
 */
package com.eltara.ma.app.common.design.basefragments

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.common.design.callbacks.PaymentCallback
import java.io.Serializable

data class EltaRaPaymentWebViewFragmentArgs(
        public val handler: PaymentCallback,
        public val header: String,
        public val title: String,
        public val url: String
) : NavArgs {
    public companion object {
        @JvmStatic
        public fun fromBundle(bundle: Bundle): EltaRaPaymentWebViewFragmentArgs {
            // This is set before reading so that a parceled or serialized PaymentCallback under
            // handler is rebuilt with this app's class loader.
            bundle.setClassLoader(EltaRaPaymentWebViewFragmentArgs::class.java.classLoader)
            // The local is named __headerTitle, but it reads the header key and fills the header
            // property.
            val __headerTitle : String
            if (bundle.containsKey("header")) {
                __headerTitle = bundle.getString("header") ?: throw
                        IllegalArgumentException("Argument \"header\" is marked as " +
                                "non-null but was passed a null value.")
            } else {
                __headerTitle = ""
            }
            val __title : String
            if (bundle.containsKey("title")) {
                __title = bundle.getString("title") ?: throw
                        IllegalArgumentException("Argument \"title\" is marked as non-null but was " +
                                "passed a null value.")
            } else {
                __title = ""
            }
            val __url : String
            if (bundle.containsKey("url")) {
                __url = bundle.getString("url") ?: throw
                        IllegalArgumentException("Argument \"url\" is marked as non-null but " +
                                "was passed a null value.")
            } else {
                __url = ""
            }
            val __handler : PaymentCallback?
            if (bundle.containsKey("handler")) {
                // The test is on the declared type PaymentCallback. If that type implements
                // neither interface, any Bundle with handler present throws.
                if (Parcelable::class.java.isAssignableFrom(PaymentCallback::class.java) ||
                        Serializable::class.java.isAssignableFrom(PaymentCallback::class.java)) {
                    __handler = bundle.get("handler") as PaymentCallback?
                } else {
                    throw UnsupportedOperationException(PaymentCallback::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__handler == null) {
                    throw IllegalArgumentException("Argument \"handler\" is marked as non-null " +
                            "but was passed a null value.")
                }
            } else {
                // Because the Strings are read first, a Bundle with a null title and no handler
                // reports the title error, not this one.
                throw IllegalArgumentException("Required argument \"handler\" is missing and does " +
                        "not have an android:defaultValue")
            }
            return EltaRaPaymentWebViewFragmentArgs(__handler, __headerTitle, __title, __url)
        }
    }
}
