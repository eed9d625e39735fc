/*
 * Gson-mapped address line, zip code and city, nested inside both BodyClient and BodyClientAgence.
 */
package com.eltara.ma.app.data.models.boutique.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName

/**
 * zipCode is a String, so leading zeros survive.
 */
@StabilityInferred(parameters = 0)
data class ShippingAdress(
    @SerializedName("address")
    var address: String,
    @SerializedName("zipCode")
    var zipCode: String,
    @SerializedName("city")
    var city: String
)
