package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Fields match CreditCardPaymentUrlRequest plus mdn, but mdn comes second, which shifts the
 * component2 to component4 positions.
 */
data class CreditCardPaymentUrlRequestMulti(
    @field:c_2("cartId")
    var cartId: String? = "",

    @field:c_2("mdn")
    var mdn: String? = "",

    @field:c_2("redirectUrls")
    var redirectUrls: RedirectUrls? = RedirectUrls(),

    @field:c_2("contact")
    var contact: Contact? = Contact()

) : Serializable
