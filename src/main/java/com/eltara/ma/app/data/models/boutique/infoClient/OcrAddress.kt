/*
 * Holds only a city and an address line, both non-null, for Gson and Java serialization.
 */
package com.eltara.ma.app.data.models.boutique.infoClient

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The property adress maps to the JSON key address.
 */
data class OcrAddress(
    @SerializedName("city")
    var city: String,
    @SerializedName("address")
    var adress: String
): Serializable
