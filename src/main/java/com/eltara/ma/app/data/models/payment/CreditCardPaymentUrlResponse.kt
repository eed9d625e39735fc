/*
 * Maps a url, a refNumber and a capitalized PaymentUrl key, each defaulting to an empty string
 * when absent.
 */
package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CreditCardPaymentUrlResponse(
    @field:SerializedName("url")
    var url: String? = "",

    @field:SerializedName("refNumber")
    var refNumber: String? = "",

    @field:SerializedName("PaymentUrl")
    var paymentUrl: String? = ""

) : Serializable
