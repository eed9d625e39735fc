/*
 * Gson model of the payment reply: an integer code plus a ResultUrl with payment link and
 * reference number.
 */
package com.eltara.ma.app.data.models.bills.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BillsPaymentResponse(
    @field:SerializedName("code") var code: Int? = null,
    @field:SerializedName("result") var result: ResultUrl? = ResultUrl()
): Serializable
