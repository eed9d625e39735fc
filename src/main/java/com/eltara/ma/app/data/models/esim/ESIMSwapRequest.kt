package com.eltara.ma.app.data.models.esim

import com.eltara.ma.app.data.models.bills.payment.RedirectUrls
import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Every string defaults to "" and redirectUrls to a new RedirectUrls, so callers may set only the
 * fields they have.
 */
data class ESIMSwapRequest(
    @field:JsonName("motif")
    val motif: String? = "",
    @field:JsonName("mdn")
    val mdn: String? = "",
    @field:JsonName("clientId")
    val clientId: String? = "",
    @field:JsonName("feesToken")
    val feesToken: String? = "",
    @field:JsonName("otpToken")
    val otpToken: String? = "",
    @field:JsonName("ocrToken")
    val ocrToken: String? = "",
    @field:JsonName("email")
    val email: String? = "",
    @field:JsonName("redirectUrls")
    var redirectUrls: RedirectUrls? = RedirectUrls()
) : Serializable
