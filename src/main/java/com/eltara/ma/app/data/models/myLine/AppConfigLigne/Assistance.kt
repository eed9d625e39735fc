/*
 * Describes one assistance entry that Gson maps to and from JSON through its SerializedName keys.
 * Each entry carries French and Arabic titles, descriptions and button labels, icon URLs, parent
 * and level links, and separate orderings for connected and non-connected use. Serializable allows
 * Java serialization of the whole entry.
 */
package com.eltara.ma.app.data.models.myLine.AppConfigLigne

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, and all but isAddItem have defaults, so Kotlin callers must pass
 * isAddItem. Text fields default to empty strings, while the three shortcut texts default to null.
 * visible is the only var, so it can be changed after creation.
 */
data class Assistance(
    @SerializedName("actionCode") val actionCode: String? = "",
    @SerializedName("categoryVasName") val categoryVasName: String? = "",
    @SerializedName("connectedOnly") val connectedOnly: Boolean? = true,
    @SerializedName("descriptionAr") val descriptionAr: String? = "",
    @SerializedName("descriptionFr") val descriptionFr: String? = "",
    @SerializedName("buttonLabelFr") val buttonLabelFr: String? = "",
    @SerializedName("buttonLabelAr") val buttonLabelAr: String? = "",
    @SerializedName("featureId") val featureId: Int? = 0,
    @SerializedName("parentId") val parentId: Int? = 0,
    @SerializedName("level") val level: Int? = 0,
    @SerializedName("iconUrl") val iconUrl: String? = "",
    @SerializedName("disabledIconUrl") val disabledIconUrl: String? = "",
    @SerializedName("orderConnected")   val orderConnected: Int? = 0,
    @SerializedName("orderNonConnected")   val orderNonConnected: Int? = 0,
    @SerializedName("serviceType")   val serviceType: String? = "",
    @SerializedName("titleAr") val titleAr: String? = "",
    @SerializedName("titleFr") val titleFr: String? = "",
    @SerializedName("visible") var visible: Boolean? = true,
    @SerializedName("isAddItem") val isAddItem: Boolean?,
    //Shortcut
    @SerializedName("shortcutAr") val shortcutAr: String? = null,
    @SerializedName("shortcutFr") val shortcutFr: String? = null,
    @SerializedName("shortcutEn") val shortcutEn: String? = null
):Serializable
