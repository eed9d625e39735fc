package com.eltara.ma.app.data.models.offers

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Only generosity and selelect have defaults; every other field must be passed explicitly, even
 * when null.
 */
data class OfferData(
    @c_2("subscription_type")
    val subscriptionType: String?,
    @c_2("offer_type")
    val offerType: String?,
    @c_2("plan_type")
    val planType: String?,
    @c_2("generosity")
    val generosity: List<Generosity>? = emptyList(),
    @c_2("recurring_amount")
    val recurringAmount: String?,
    @c_2("renewal_date")
    val renewalDate: String?,
    @c_2("ligne")
    var ligne: String?,
    @c_2("selelect")
    var selelect: String? = null,
    @c_2("segment")
    var segment: String?,
    @c_2("profile")
    var profile: String?,
    @c_2("offer_name")
    val offerName: String?
) : Serializable {

}
