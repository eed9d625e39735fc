/*
 * Gson-mapped location result giving street, building, coordinate, city, plaque and provider ids
 * with names; it is Serializable, so it can be passed whole.
 */
package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every parameter has a default, so a no-arg constructor exists and a missing coordinate key
 * leaves an empty Coordinate, while an explicit JSON null still yields null.
 */
data class FTTHPinResponse(
    @SerializedName(value = "street") var street: String? = null,
    @SerializedName(value = "building") var building: String? = null,
    @SerializedName(value = "coordinate") var coordinate: Coordinate? = Coordinate(),
    @SerializedName(value = "cityId") var cityId: Int? = null,
    @SerializedName(value = "cityName") var cityName: String? = null,
    @SerializedName(value = "plaqueId") var plaqueId: String? = null,
    @SerializedName(value = "plaqueName") var plaqueName: String? = null,
    @SerializedName(value = "providerId") var providerId: Int? = null,
    @SerializedName(value = "providerName") var providerName: String? = null,
) : Serializable
