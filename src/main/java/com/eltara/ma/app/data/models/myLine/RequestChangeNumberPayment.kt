/*
 * Groups mdn, mdnNew, client id, email, two tokens and redirect URLs under Gson JSON keys.
 */
package com.eltara.ma.app.data.models.myLine

import com.eltara.ma.app.data.models.bills.payment.RedirectUrls

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only redirectUrls has no default, so every caller must supply it, and it alone is mutable.
 */
data class RequestChangeNumberPayment(
    @field:SerializedName("clientId")
    val clientId: String? = "",
    @field:SerializedName("mdnNew")
    val mdnNew: String? = "",
    @field:SerializedName("mdn")
    val mdn: String? = "",
    @field:SerializedName("email")
    val email: String? = "",
    @field:SerializedName("feesToken")
    val feesToken: String? = "",
    @field:SerializedName("otpToken")
    val otpToken: String? = "",
    @field:SerializedName("redirectUrls")
    var redirectUrls: RedirectUrls
) : Serializable
