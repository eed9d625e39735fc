/*
 * Gathers billing lines, customer identifiers and tokens into one Gson-serializable payment
 * request body for an offer change.
 */
package com.eltara.ma.app.data.models.myLine.changeOffer

import com.eltara.ma.app.data.models.bills.payment.RedirectUrls
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlin.collections.emptyList

/**
 * Only redirectUrls lacks a default, so every construction must supply it; profileId and
 * redirectUrls are var, so they can be set after construction.
 */
data class RequestChangeOfferPayment(
    @SerializedName("billings")
    val billings: List<Billing> = emptyList(),
    @SerializedName("profileId")
    var profileId: String? = "",
    @SerializedName("clientId")
    val clientId: String? = "",
    @SerializedName("mdn")
    val mdn: String? = "",
    @SerializedName("email")
    val email: String? = "",
    @SerializedName("feesToken")
    val feesToken: String? = "",
    @SerializedName("otpToken")
    val otpToken: String? = "",
    @SerializedName("redirectUrls")
    var redirectUrls: RedirectUrls
) : Serializable
