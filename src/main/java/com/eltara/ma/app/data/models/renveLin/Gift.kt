/*
 * Holds one loyalty gift read by Gson from JSON. It carries a point cost, a validity, an icon, and
 * French and Arabic titles and descriptions.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every parameter has a default, so a no-argument constructor exists and absent keys keep empty
 * strings or -1 points.
 */
data class Gift(
    @SerializedName("idLmCadeau")
    var idLmCadeau: String? = "",
    @SerializedName("loyaltyPoints")
    var loyaltyPoints: Int? = -1,
    @SerializedName("loyaltyValidity")
    var loyaltyValidity: String? = "",
    @SerializedName("titleAr")
    var titleAr: String? = "",
    @SerializedName("titleFr")
    var titleFr: String? = "",
    @SerializedName("icon")
    var icon: String? = "",
    @SerializedName("descriptionFr")
    var descriptionFr: String? = "",
    @SerializedName("descriptionAr")
    var descriptionAr: String? = ""
) : Serializable
