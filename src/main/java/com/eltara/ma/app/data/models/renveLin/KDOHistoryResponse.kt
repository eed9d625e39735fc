/*
 * Holds one history entry that Gson fills from the JSON keys named in each annotation, keeping
 * Arabic and French labels side by side.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Since every parameter has a default, Kotlin adds a no-argument constructor, so absent keys keep
 * these defaults.
 */
data class KDOHistoryResponse(
    @SerializedName("labelAr")
    var labelAr: String? = "",
    @SerializedName("labelFr")
    var labelFr: String? = "",
    @SerializedName("date")
    var date: String? = "",
    @SerializedName("points")
    var points: Int? = 0,
    @SerializedName("icon")
    var icon: String? = "",
    @SerializedName("exchangeCode")
    var exchangeCode: String? = ""
) : Serializable
