package com.eltara.ma.app.data.models.favourite

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * isAddItem has no default, so every constructor call must pass it. featureId and orderPlusItem
 * carry no SerializedName key, unlike the other fields, and featureId alone is a var that can change after
 * construction.
 */
data class Favourite(
    @SerializedName("actionCode") val actionCode: String? = "",
    @SerializedName("categoryVasName") val categoryVasName: String? = "",
    @SerializedName("connectedOnly") val connectedOnly: Boolean? = true,
    @SerializedName("descriptionAr") val descriptionAr: String? = "",
    @SerializedName("descriptionFr") val descriptionFr: String? = "",
    @SerializedName("buttonLabelFr") val buttonLabelFr: String? =  "",
    @SerializedName("buttonLabelAr") val buttonLabelAr: String? =  "",
    var featureId: Int? = 0,
    @SerializedName("iconUrl") val iconUrl: String? = "",
    @SerializedName("orderConnected") val orderConnected: Int? = 0,
    @SerializedName("orderNonConnected") val orderNonConnected: Int? = 0,
    @SerializedName("serviceType") val serviceType: String? = "",
    @SerializedName("titleAr") val titleAr: String? = "",
    @SerializedName("titleFr") val titleFr: String? = "",
    @SerializedName("visible") val visible: Boolean? = true,
    @SerializedName("isAddItem") val isAddItem: Boolean?,
    @SerializedName("refrence") val refrence: String? = "",
    @SerializedName("shortcutAr") val shortcutAr: String? = null,
    @SerializedName("shortcutFr") val shortcutFr: String? = null,
    @SerializedName("shortcutEn") val shortcutEn: String? = null,
    val orderPlusItem: Int? = 0
): Serializable
