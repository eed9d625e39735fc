package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * burnPoints is a String, unlike earnPoints; image is read-only and defaults to -1, not null.
 */
data class LoyaltyTransaction(


    @c_2("burnPoints")
    var burnPoints: String? = null,

    @c_2("date")
    var date: String? = null,

    @c_2("id")
    var id: String? = null,

    @c_2("offer")
    var offer: String? = null,

    @c_2("image")
    val image: Int? = -1,

    @c_2("labelFr")
    var labelFr: String? = null,

    @c_2("labelAr")
    var labelAr: String? = null

) : Serializable
