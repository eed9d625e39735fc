/*
 * Maps one points entry from JSON with Gson, holding its date, section, icon and Arabic, English
 * and French labels; the points value itself is kept as a String.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class PointsItem(
    @SerializedName("date")
    val date : String? = "",
    @SerializedName("section")
    val section : String? = "",
    @SerializedName("points")
    val points : String? = "",
    @SerializedName("icon")
    val icon : String? ="",
    @SerializedName("labelAr")
    val labelAr : String? ="",
    @SerializedName("labelEn")
    val labelEn : String? ="",
    @SerializedName("labelFr")
    val labelFr : String? ="",
) : Serializable
