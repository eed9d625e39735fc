/*
 * Carries a cart id, redirect URLs and a contact for a card-payment URL request, and each default
 * builds fresh nested objects.
 */
package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CreditCardPaymentUrlRequest(
    @field:SerializedName("cartId")
    var cartId: String? = "",

    @field:SerializedName("redirectUrls")
    var redirectUrls: RedirectUrls? = RedirectUrls(),

    @field:SerializedName("contact")
    var contact: Contact? = Contact()

) : Serializable
