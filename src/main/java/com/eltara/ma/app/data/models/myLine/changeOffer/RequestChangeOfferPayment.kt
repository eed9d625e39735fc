package com.eltara.ma.app.data.models.myLine.changeOffer

import com.eltara.ma.app.data.models.bills.payment.RedirectUrls
import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable
import kotlin.collections.emptyList

/**
 * Only redirectUrls has no default, so it must always be supplied; every other field may be
 * omitted.
 */
data class RequestChangeOfferPayment(
    @c_2("billings")
    val billings: List<Billing> = emptyList(),
    @c_2("profileId")
    var profileId: String? = "",
    @c_2("clientId")
    val clientId: String? = "",
    @c_2("mdn")
    val mdn: String? = "",
    @c_2("email")
    val email: String? = "",
    @c_2("feesToken")
    val feesToken: String? = "",
    @c_2("otpToken")
    val otpToken: String? = "",
    @c_2("redirectUrls")
    var redirectUrls: RedirectUrls
) : Serializable
