/*
 * Describes an offer as Gson maps it from JSON keys, and is Java Serializable. Nearly every field
 * is nullable: generosity defaults to an empty list and selelect defaults to null. The fields
 * ligne, selelect, segment and profile are mutable, so they can be changed after parsing.
 */
package com.eltara.ma.app.data.models.offers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferData(
    @SerializedName("subscription_type")
    val subscriptionType: String?,
    @SerializedName("offer_type")
    val offerType: String?,
    @SerializedName("plan_type")
    val planType: String?,
    @SerializedName("generosity")
    val generosity: List<Generosity>? = emptyList(),
    @SerializedName("recurring_amount")
    val recurringAmount: String?,
    @SerializedName("renewal_date")
    val renewalDate: String?,
    @SerializedName("ligne")
    var ligne: String?,
    @SerializedName("selelect")
    var selelect: String? = null,
    @SerializedName("segment")
    var segment: String?,
    @SerializedName("profile")
    var profile: String?,
    @SerializedName("offer_name")
    val offerName: String?
) : Serializable {

}
