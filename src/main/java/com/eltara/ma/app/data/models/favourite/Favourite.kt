package com.eltara.ma.app.data.models.favourite

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * isAddItem has no default, so every constructor call must pass it. featureId and orderPlusItem
 * carry no c_2 key, unlike the other fields, and featureId alone is a var that can change after
 * construction.
 */
data class Favourite(
    @c_2("actionCode") val actionCode: String? = "",
    @c_2("categoryVasName") val categoryVasName: String? = "",
    @c_2("connectedOnly") val connectedOnly: Boolean? = true,
    @c_2("descriptionAr") val descriptionAr: String? = "",
    @c_2("descriptionFr") val descriptionFr: String? = "",
    @c_2("buttonLabelFr") val buttonLabelFr: String? =  "",
    @c_2("buttonLabelAr") val buttonLabelAr: String? =  "",
    var featureId: Int? = 0,
    @c_2("iconUrl") val iconUrl: String? = "",
    @c_2("orderConnected") val orderConnected: Int? = 0,
    @c_2("orderNonConnected") val orderNonConnected: Int? = 0,
    @c_2("serviceType") val serviceType: String? = "",
    @c_2("titleAr") val titleAr: String? = "",
    @c_2("titleFr") val titleFr: String? = "",
    @c_2("visible") val visible: Boolean? = true,
    @c_2("isAddItem") val isAddItem: Boolean?,
    @c_2("refrence") val refrence: String? = "",
    @c_2("shortcutAr") val shortcutAr: String? = null,
    @c_2("shortcutFr") val shortcutFr: String? = null,
    @c_2("shortcutEn") val shortcutEn: String? = null,
    val orderPlusItem: Int? = 0,
    @c_2("isMaliguer") val isMaliguer: Boolean? = false
): Serializable
