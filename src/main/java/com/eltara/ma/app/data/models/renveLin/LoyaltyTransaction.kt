/*
 * Gson-mapped record of one points-spending entry with its date, offer, image and bilingual
 * labels, all optional.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * burnPoints is held as a String rather than a number, and image is read-only with a default of -1
 * instead of null.
 */
data class LoyaltyTransaction(


    @SerializedName("burnPoints")
    var burnPoints: String? = null,

    @SerializedName("date")
    var date: String? = null,

    @SerializedName("id")
    var id: String? = null,

    @SerializedName("offer")
    var offer: String? = null,

    @SerializedName("image")
    val image: Int? = -1,

    @SerializedName("labelFr")
    var labelFr: String? = null,

    @SerializedName("labelAr")
    var labelAr: String? = null

) : Serializable
