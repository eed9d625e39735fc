/*
 * Holds the arguments passed to FelicitationsFragment and rebuilds them from an Android Bundle
 * through fromBundle, which simply delegates to createFromBundle. Each optional key falls back to
 * the same default the constructor declares when the key is absent. A key that is present but
 * holds null is rejected with IllegalArgumentException. The cart entry is the only required one,
 * so a Bundle without it cannot produce an instance at all.
 */
package com.eltara.ma.app.ui.boutique.postPayeForfaitStore.livraison

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.eltara.ma.app.data.models.store.cart.CartResponse
import java.io.Serializable

/**
 * Constructor defaults must match the fallbacks in createFromBundle: "0" for the amounts and fmd,
 * "storeForfaitPostpaid" for offerType, and empty strings for paymentTerm, refNumber and mdn.
 * Otherwise arguments built directly and arguments read from a Bundle would disagree.
 */
data class FelicitationsFragmentArgs(
    val cart: CartResponse, val total: String = "0", val price: String = "0",
    val additionalPrice: String = "0", val espece: Boolean = false,
    val fmd: String = "0",
    val isFromEsim: Boolean = false,
    val offerType: String = "storeForfaitPostpaid", val paymentTerm: String = "",
    val refNumber: String = "", val mdn: String = ""
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): FelicitationsFragmentArgs {
            return createFromBundle(bundle)
        }

        fun createFromBundle(bundle: Bundle): FelicitationsFragmentArgs {
            // Setting the class loader before any read lets the Bundle unparcel app classes such
            // as CartResponse. Without it, the later get("cart") could fail to find the class.
            bundle.classLoader = FelicitationsFragmentArgs::class.java.classLoader
            val total: String
            // containsKey separates an absent key from a null value. A Bundle with no "total"
            // yields "0", but one built with putString("total", null) throws here instead of
            // falling back.
            total = if (bundle.containsKey("total")) {
                val total1: String
                total1 = bundle.getString("total")
                    ?: throw IllegalArgumentException("Argument \"total\" is marked as non-null but was passed a null value.")
                total1
            } else {
                "0"
            }
            val price: String
            price = if (bundle.containsKey("price")) {
                val price1 = bundle.getString("price")
                    ?: throw IllegalArgumentException("Argument \"price\" is marked as non-null but was passed a null value.")
                price1
            } else {
                "0"
            }
            val additionalPrice: String
            additionalPrice = if (bundle.containsKey("additionalPrice")) {
                val additionalPrice1 = bundle.getString("additionalPrice")
                    ?: throw IllegalArgumentException("Argument \"additionalPrice\" is marked as non-null but was passed a null value.")
                additionalPrice1
            } else {
                "0"
            }
            val espece: Boolean
            espece = if (bundle.containsKey("espece")) {
                // getBoolean cannot return null, so boolean keys need no null check, and a value
                // of another type stored under this key reads as false.
                bundle.getBoolean("espece")
            } else {
                false
            }
            val fmd: String
            fmd = if (bundle.containsKey("fmd")) {
                val fmd1: String
                fmd1 = bundle.getString("fmd")
                    ?: throw IllegalArgumentException("Argument \"fmd\" is marked as non-null but was passed a null value.")
                fmd1
            } else {
                "0"
            }
            val isFromEsim: Boolean
            isFromEsim = if (bundle.containsKey("isFromEsim")) {
                bundle.getBoolean("isFromEsim")
            } else {
                false
            }
            val offerType: String
            offerType = if (bundle.containsKey("offerType")) {
                val offerType1: String
                offerType1 = bundle.getString("offerType")
                    ?: throw IllegalArgumentException("Argument \"offerType\" is marked as non-null but was passed a null value.")
                offerType1
            } else {
                "storeForfaitPostpaid"
            }
            val paymentTerm: String
            paymentTerm = if (bundle.containsKey("paymentTerm")) {
                val paymentTerm1: String
                paymentTerm1 = bundle.getString("paymentTerm")
                    ?: throw IllegalArgumentException("Argument \"paymentTerm\" is marked as non-null but was passed a null value.")
                paymentTerm1
            } else {
                ""
            }
            val refNumber: String
            refNumber = if (bundle.containsKey("refNumber")) {
                val refNumber1: String
                refNumber1 = bundle.getString("refNumber")
                    ?: throw IllegalArgumentException("Argument \"refNumber\" is marked as non-null but was passed a null value.")
                refNumber1
            } else {
                ""
            }
            val mdn: String
            mdn = if (bundle.containsKey("mdn")) {
                val mdn1: String
                mdn1 = bundle.getString("mdn")
                    ?: throw IllegalArgumentException("Argument \"mdn\" is marked as non-null but was passed a null value.")
                mdn1
            } else {
                ""
            }
            val cart: CartResponse
            if (bundle.containsKey("cart")) {
                // The check is made on the class itself, so it gives the same result on every
                // call. It guards the cast below by requiring CartResponse to be Parcelable or
                // Serializable.
                if (!Parcelable::class.java.isAssignableFrom(CartResponse::class.java) && !Serializable::class.java.isAssignableFrom(
                        CartResponse::class.java
                    )
                ) {
                    throw UnsupportedOperationException(CartResponse::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                // get returns whatever object was stored. A null value is rejected just like the
                // string keys, and an object of another type fails the cast with
                // ClassCastException.
                cart = bundle.get("cart") as CartResponse?
                    ?: throw IllegalArgumentException("Argument \"cart\" is marked as non-null but was passed a null value.")
            } else {
                // Unlike every other key, cart has no fallback, so a missing entry always ends
                // construction here.
                throw IllegalArgumentException("Required argument \"cart\" is missing and does not have an android:defaultValue")
            }
            // Arguments are passed by position, so their order must follow the constructor, with
            // cart first.
            return FelicitationsFragmentArgs(
                cart,
                total,
                price,
                additionalPrice,
                espece,
                fmd,
                isFromEsim,
                offerType,
                paymentTerm,
                refNumber,
                mdn
            )
        }
    }

}
