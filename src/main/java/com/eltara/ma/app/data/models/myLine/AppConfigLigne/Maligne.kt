package com.eltara.ma.app.data.models.myLine.AppConfigLigne

import com.google.gson.annotations.SerializedName as JsonName

import java.io.Serializable

/**
 * isAddItem, category and profiles have no default, so code constructing this directly must pass
 * them. Shortcut texts default to null, unlike the other strings. Only actionCode is var, yet
 * equals and hashCode cover every field, so changing it moves the object in hashed collections.
 */
data class

Maligne(

    @JsonName("actionCode")
    var actionCode: String? = "",

    @JsonName("categoryVasName")
    val categoryVasName: String? = "",

    @JsonName("connectedOnly")
    val connectedOnly: Boolean? = true,

    @JsonName("descriptionAr")
    val descriptionAr: String? = "",

    @JsonName("descriptionFr")
    val descriptionFr: String? = "",

    @JsonName("buttonLabelFr")
    val buttonLabelFr: String? = "",

    @JsonName("buttonLabelAr")
    val buttonLabelAr: String? = "",

    @JsonName("featureId")
    val featureId: Int? = 0,

    @JsonName("iconUrl")
    val iconUrl: String? = "",

    @JsonName("orderConnected")
    val orderConnected: Int? = 0,

    @JsonName("orderNonConnected")
    val orderNonConnected: Int? = 0,

    @JsonName("serviceType")
    val serviceType: String? = "",

    @JsonName("disabledIconUrl")
    val disabledIconUrl: String? = "",

    @JsonName("titleAr")
    val titleAr: String? = "",

    @JsonName("titleFr")
    val titleFr: String? = "",

    @JsonName("visible")
    val visible: Boolean? = true,

    @JsonName("isAddItem")
    val isAddItem: Boolean?,

    @JsonName("category")
    val category: MyLineCategory?,

    @JsonName("profiles")
    val profiles: List<String>?,

    @JsonName("shortcutAr")
    val shortcutAr: String? = null,

    @JsonName("shortcutFr")
    val shortcutFr: String? = null,

    @JsonName("shortcutEn")
    val shortcutEn: String? = null
) : Serializable
