/*
 * Gson-mapped latitude and longitude; both default to null, so Coordinate() holds no position.
 */
package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Coordinate(
    @SerializedName(value = "latitude") var latitude: Double? = null,
    @SerializedName(value = "longitude") var longitude : Double? = null
) : Serializable
