/*
 * Describes an offer as Gson reads it, with snake_case JSON keys such as offer_type mapped to
 * camelCase properties. All six are non-null strings, amounts and dates included.
 */
package com.eltara.ma.app.data.models.offer

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class Offer(
    @SerializedName("generosity")
    var generosity: String,
    @SerializedName("offer_type")
    var offerType: String,
    @SerializedName("plan")
    val plan: String,
    @SerializedName("recurring_amount")
    val recurringAmount: String,
    @SerializedName("renewal_date")
    val renewalDate: String,
    @SerializedName("subscription_type")
    val subscriptionType: String
): Serializable
