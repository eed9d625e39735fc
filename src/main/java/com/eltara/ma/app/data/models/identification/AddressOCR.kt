/*
 * Serializable Gson model of a city and an address, both nullable and null by default.
 */
package com.eltara.ma.app.data.models.identification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AddressOCR(
    @SerializedName("city") var city: String? = null,
    @SerializedName("address") var address: String? = null
) : Serializable
