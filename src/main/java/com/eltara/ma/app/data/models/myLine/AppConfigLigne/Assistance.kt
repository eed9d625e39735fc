package com.eltara.ma.app.data.models.myLine.AppConfigLigne

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field but isAddItem has a default, so Kotlin callers must pass isAddItem. The shortcut
 * texts default to null rather than empty. visible is the only var, so it can be changed after
 * construction.
 */
data class Assistance(
    @c_2("actionCode") val actionCode: String? = "",
    @c_2("categoryVasName") val categoryVasName: String? = "",
    @c_2("connectedOnly") val connectedOnly: Boolean? = true,
    @c_2("descriptionAr") val descriptionAr: String? = "",
    @c_2("descriptionFr") val descriptionFr: String? = "",
    @c_2("buttonLabelFr") val buttonLabelFr: String? = "",
    @c_2("buttonLabelAr") val buttonLabelAr: String? = "",
    @c_2("featureId") val featureId: Int? = 0,
    @c_2("parentId") val parentId: Int? = 0,
    @c_2("level") val level: Int? = 0,
    @c_2("iconUrl") val iconUrl: String? = "",
    @c_2("disabledIconUrl") val disabledIconUrl: String? = "",
    @c_2("orderConnected")   val orderConnected: Int? = 0,
    @c_2("orderNonConnected")   val orderNonConnected: Int? = 0,
    @c_2("serviceType")   val serviceType: String? = "",
    @c_2("titleAr") val titleAr: String? = "",
    @c_2("titleFr") val titleFr: String? = "",
    @c_2("visible") var visible: Boolean? = true,
    @c_2("isAddItem") val isAddItem: Boolean?,
    //Shortcut
    @c_2("shortcutAr") val shortcutAr: String? = null,
    @c_2("shortcutFr") val shortcutFr: String? = null,
    @c_2("shortcutEn") val shortcutEn: String? = null
):Serializable
