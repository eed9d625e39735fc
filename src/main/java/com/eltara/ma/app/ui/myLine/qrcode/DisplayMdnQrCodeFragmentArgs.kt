/*
 * Holds the four navigation arguments for the QR code display screen and rebuilds them from a
 * Bundle. Each key is read on its own: a missing key falls back to false or an empty string, while
 * a string key that is present but holds null raises IllegalArgumentException.
 */
package com.eltara.ma.app.ui.myLine.qrcode

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * Safe args (SafeArgs) para [DisplayMdnQrCodeFragment].
 * Incluye un booleano que indica si se llegó desde un DeepLink.
 */
data class DisplayMdnQrCodeFragmentArgs(
    val fromdeeplink: Boolean,
    val pictoText: String,
    val finalPrice: String,
    val productId: String
) : NavArgs {

    companion object {
        /**
         * Crea [DisplayMdnQrCodeFragmentArgs] desde un [Bundle].
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): DisplayMdnQrCodeFragmentArgs {
            // The class loader is set before the first read, which is when the Bundle unparcels
            // its contents.
            bundle.classLoader = DisplayMdnQrCodeFragmentArgs::class.java.classLoader
            // A bundle without "fromdeeplink" yields false.
            val fromdeeplink = if (bundle.containsKey("fromdeeplink")) {
                bundle.getBoolean("fromdeeplink")
            } else {
                false
            }

            val pictoText: String = if(bundle.containsKey("pictoText")) {
                // A key put with a null value, such as putString("pictoText", null), fails here
                // instead of becoming an empty string. The same rule applies to finalPrice and
                // productId.
                bundle.getString("pictoText")?: throw java.lang.IllegalArgumentException("Argument \"pictoText\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            val finalPrice: String = if(bundle.containsKey("finalPrice")) {
                bundle.getString("finalPrice")?: throw java.lang.IllegalArgumentException("Argument \"finalPrice\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            val productId: String = if(bundle.containsKey("productId")) {
                bundle.getString("productId")?: throw java.lang.IllegalArgumentException("Argument \"productId\" is marked as non-null but was passed a null value.")
            } else {
                ""
            }

            // For example, an empty Bundle produces (false, "", "", "").
            return DisplayMdnQrCodeFragmentArgs(fromdeeplink, pictoText, finalPrice, productId)
        }
    }
}
