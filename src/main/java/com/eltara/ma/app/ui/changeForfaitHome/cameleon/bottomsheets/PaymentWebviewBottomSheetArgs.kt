/*
 * Reads the webview payment sheet's two required arguments, a ValidationCallback handler and a url
 * string, back out of a Bundle. fromBundle checks handler before url, so a bundle that lacks both
 * reports handler as missing.
 */
package com.eltara.ma.app.ui.changeForfaitHome.cameleon.bottomsheets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.ui.changeForfaitHome.cameleon.callbacks.ValidationCallback
import java.io.Serializable

data class PaymentWebviewBottomSheetArgs(
    val handler: ValidationCallback,
    val url: String,
    ) : NavArgs {
    override fun toString(): String =
        "PaymentWebviewBottomSheetFragmentArgs(handler=$handler, url=$url)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PaymentWebviewBottomSheetArgs {
            // The loader is set first so that the Serializable handler can be resolved when the
            // bundle is read.
            bundle.classLoader = PaymentWebviewBottomSheetArgs::class.java.classLoader
            val handler : ValidationCallback
            if (!bundle.containsKey("handler")) {
                throw IllegalArgumentException("Required argument \"handler\" is missing and does not have an android:defaultValue")
            } else {
                // This is always true because ValidationCallback extends Serializable.
                if (Parcelable::class.java.isAssignableFrom(ValidationCallback::class.java) ||
                    Serializable::class.java.isAssignableFrom(ValidationCallback::class.java)) {
                    handler = bundle.get("handler") as ValidationCallback? ?:
                            throw IllegalArgumentException("Argument \"handler\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(ValidationCallback::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val url: String
            if (!bundle.containsKey("url")) {
                throw IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue")
            } else {
                // getString returns null for a stored null and also for a non-String value under
                // "url". Both cases end in the non-null IllegalArgumentException.
                url = bundle.getString("url") ?:
                        throw IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.")
            }
            return PaymentWebviewBottomSheetArgs(handler, url)
        }
    }
}
