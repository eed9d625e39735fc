package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * loyaltyPoints defaults to -1 and the text fields to empty strings, yet every property stays
 * nullable.
 */
data class Gift(
    @c_2("idLmCadeau")
    var idLmCadeau: String? = "",
    @c_2("loyaltyPoints")
    var loyaltyPoints: Int? = -1,
    @c_2("loyaltyValidity")
    var loyaltyValidity: String? = "",
    @c_2("titleAr")
    var titleAr: String? = "",
    @c_2("titleFr")
    var titleFr: String? = "",
    @c_2("icon")
    var icon: String? = "",
    @c_2("descriptionFr")
    var descriptionFr: String? = "",
    @c_2("descriptionAr")
    var descriptionAr: String? = ""
) : Serializable
