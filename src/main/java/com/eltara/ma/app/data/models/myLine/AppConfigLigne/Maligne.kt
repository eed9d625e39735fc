/*
 * Holds one line-service entry that Gson parses from JSON, with each property bound to its key by
 * @SerializedName. It carries French and Arabic texts, connected and non-connected sort positions,
 * visibility, category and profiles. Because isAddItem, category and profiles lack defaults,
 * Kotlin generates no no-arg constructor, so Gson skips every default and absent keys arrive as
 * null.
 */
package com.eltara.ma.app.data.models.myLine.AppConfigLigne

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Equality compares every constructor property, but MyLineCategory is not a data class, so two
 * entries with separately parsed yet identical categories compare unequal.
 */
data class

Maligne(

    @SerializedName("actionCode")
    var actionCode: String? = "",

    @SerializedName("categoryVasName")
    val categoryVasName: String? = "",

    @SerializedName("connectedOnly")
    val connectedOnly: Boolean? = true,

    @SerializedName("descriptionAr")
    val descriptionAr: String? = "",

    @SerializedName("descriptionFr")
    val descriptionFr: String? = "",

    @SerializedName("buttonLabelFr")
    val buttonLabelFr: String? = "",

    @SerializedName("buttonLabelAr")
    val buttonLabelAr: String? = "",

    @SerializedName("featureId")
    val featureId: Int? = 0,

    @SerializedName("iconUrl")
    val iconUrl: String? = "",

    @SerializedName("orderConnected")
    val orderConnected: Int? = 0,

    @SerializedName("orderNonConnected")
    val orderNonConnected: Int? = 0,

    @SerializedName("serviceType")
    val serviceType: String? = "",

    @SerializedName("disabledIconUrl")
    val disabledIconUrl: String? = "",

    @SerializedName("titleAr")
    val titleAr: String? = "",

    @SerializedName("titleFr")
    val titleFr: String? = "",

    @SerializedName("visible")
    val visible: Boolean? = true,

    @SerializedName("isAddItem")
    val isAddItem: Boolean?,

    @SerializedName("category")
    val category: MyLineCategory?,

    @SerializedName("profiles")
    val profiles: List<String>?,

    @SerializedName("shortcutAr")
    val shortcutAr: String? = null,

    @SerializedName("shortcutFr")
    val shortcutFr: String? = null,

    @SerializedName("shortcutEn")
    val shortcutEn: String? = null
) : Serializable
