/*
 * Wraps the placesHistory JSON array as a mutable list of FTTHPlacesResponse entries.
 */
package com.eltara.ma.app.data.models.boutique.offers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FTTHPlacesHistoryModel(
    @SerializedName(value = "placesHistory") var places: ArrayList<FTTHPlacesResponse>
) : Serializable
