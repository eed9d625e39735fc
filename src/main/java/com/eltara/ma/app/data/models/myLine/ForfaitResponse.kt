/*
 * Holds one offer parsed by Gson from the keys named in SerializedName, and can go through Java
 * serialization; every field is nullable, so an absent key ends up null.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Some parameters have no default, so there is no no-arg constructor; Gson then skips the
 * constructor and an absent action is null, not empty.
 */
data class ForfaitResponse(
    @SerializedName("description") val description: String?,
    @SerializedName("generosities") val generosities: List<Generosity>?,
    @SerializedName("instanceId") val instanceId: String?,
    @SerializedName("offerName") val offerName: String?,
    @SerializedName("offerType") val offerType: String?,
    @SerializedName("productId") val productId: String?,
    @SerializedName("profileId") val profileId: String?,
    @SerializedName("recurringAmount") val recurringAmount: Int?,
    @SerializedName("segment") val segment: String?,
    @SerializedName("subscriptionType") val subscriptionType: String?,
    @SerializedName("action") val action: String? = "",
    @SerializedName("pricing") val pricing: Pricinge?,

    ) : Serializable
