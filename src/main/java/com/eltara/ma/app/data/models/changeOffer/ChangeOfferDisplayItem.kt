/*
 * Maps one offer entry from JSON through Gson and adds a local selection flag for display.
 */
package com.eltara.ma.app.data.models.changeOffer

import com.google.gson.annotations.SerializedName
import com.eltara.ma.app.data.models.userProfile.Generosity
import java.io.Serializable

/**
 * isSelected has no SerializedName, so Gson matches it by its field name. current and isCurrent
 * come from two separate keys, and either may be null.
 */
data class ChangeOfferDisplayItem(
    @SerializedName("generosity") var generosity: MutableList<Generosity> = ArrayList(),
    @SerializedName("offer_id") val offerId: String,
    @SerializedName("offer_name") val offerName: String?,
    @SerializedName("plan_type") val planType: String?,
    @SerializedName("recurring_amount") val recurringAmount: String?,
    @SerializedName("profile") val profile: String?,
    @SerializedName("current") val current: Boolean?,
    var isSelected: Boolean = false,
    @SerializedName("isCurrent") val isCurrent: Boolean?
) : Serializable
