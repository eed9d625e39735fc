package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * The "PaymentUrl" key is capitalised, unlike the other keys. All three fields default to empty
 * strings.
 */
data class CreditCardPaymentUrlResponse(
    @field:c_2("url")
    var url: String? = "",

    @field:c_2("refNumber")
    var refNumber: String? = "",

    @field:c_2("PaymentUrl")
    var paymentUrl: String? = ""

) : Serializable
