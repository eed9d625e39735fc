/*
 * Holds a campaign's Arabic and French titles and descriptions, an opened flag and its categories,
 * as Gson maps them from JSON.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property has a default, such as id -1.
 */
data class CampaignKdoResponse(
    @SerializedName("id")
    var id: Int? = -1,
    @SerializedName("descriptionAr")
    var descriptionAr: String? = "",
    @SerializedName("descriptionFr")
    var descriptionFr: String? = "",
    @SerializedName("titleAr")
    var titleAr: String? = "",
    @SerializedName("titleFr")
    var titleFr: String? = "",
    @SerializedName("isOpened")
    var isOpened: Boolean? = false,
    @SerializedName("categories")
    var categories: ArrayList<Categories>? = arrayListOf()
):Serializable
