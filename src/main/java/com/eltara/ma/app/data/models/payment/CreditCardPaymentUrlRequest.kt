package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Each instance gets its own default RedirectUrls and Contact, not a shared one.
 */
data class CreditCardPaymentUrlRequest(
    @field:c_2("cartId")
    var cartId: String? = "",

    @field:c_2("redirectUrls")
    var redirectUrls: RedirectUrls? = RedirectUrls(),

    @field:c_2("contact")
    var contact: Contact? = Contact()

) : Serializable
