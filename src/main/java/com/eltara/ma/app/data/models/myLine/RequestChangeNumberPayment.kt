package com.eltara.ma.app.data.models.myLine

import com.eltara.ma.app.data.models.bills.payment.RedirectUrls

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Every field but redirectUrls defaults to an empty string; redirectUrls has no default, so
 * callers must always pass it.
 */
data class RequestChangeNumberPayment(
    @field:c_2("clientId")
    val clientId: String? = "",
    @field:c_2("mdnNew")
    val mdnNew: String? = "",
    @field:c_2("mdn")
    val mdn: String? = "",
    @field:c_2("email")
    val email: String? = "",
    @field:c_2("feesToken")
    val feesToken: String? = "",
    @field:c_2("otpToken")
    val otpToken: String? = "",
    @field:c_2("redirectUrls")
    var redirectUrls: RedirectUrls
) : Serializable
