/*
 * Defines the Gson request body for an eSIM swap, carrying the line, client, token and email
 * fields plus redirect URLs, and is Serializable.
 */
package com.eltara.ma.app.data.models.esim

import com.eltara.ma.app.data.models.bills.payment.RedirectUrls
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every string defaults to an empty string rather than null, and redirectUrls to a new
 * RedirectUrls. Only redirectUrls can be reassigned.
 */
data class ESIMSwapRequest(
    @field:SerializedName("motif")
    val motif: String? = "",
    @field:SerializedName("mdn")
    val mdn: String? = "",
    @field:SerializedName("clientId")
    val clientId: String? = "",
    @field:SerializedName("feesToken")
    val feesToken: String? = "",
    @field:SerializedName("otpToken")
    val otpToken: String? = "",
    @field:SerializedName("ocrToken")
    val ocrToken: String? = "",
    @field:SerializedName("email")
    val email: String? = "",
    @field:SerializedName("redirectUrls")
    var redirectUrls: RedirectUrls? = RedirectUrls()
) : Serializable
