package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * points is held as text, so parse it before any arithmetic. Any field may be null.
 */
class PointsItem(
    @c_2("date")
    val date : String? = "",
    @c_2("section")
    val section : String? = "",
    @c_2("points")
    val points : String? = "",
    @c_2("icon")
    val icon : String? ="",
    @c_2("labelAr")
    val labelAr : String? ="",
    @c_2("labelEn")
    val labelEn : String? ="",
    @c_2("labelFr")
    val labelFr : String? ="",
) : Serializable
