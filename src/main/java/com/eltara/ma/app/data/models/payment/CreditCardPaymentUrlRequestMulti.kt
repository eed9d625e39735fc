/*
 * Has the same fields as the single card-payment request plus an mdn string, and defaults to empty
 * strings with new RedirectUrls and Contact instances.
 */
package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CreditCardPaymentUrlRequestMulti(
    @field:SerializedName("cartId")
    var cartId: String? = "",

    @field:SerializedName("mdn")
    var mdn: String? = "",

    @field:SerializedName("redirectUrls")
    var redirectUrls: RedirectUrls? = RedirectUrls(),

    @field:SerializedName("contact")
    var contact: Contact? = Contact()

) : Serializable
