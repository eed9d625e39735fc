/*
 * Maps one loyalty entry from JSON through Gson, pairing each Arabic text with a French one and
 * carrying points, validity, an identifier and an icon.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * No parameter has a default, so Kotlin adds no no-argument constructor and Gson leaves keys
 * missing from the JSON as null. isSelected is the only var, so it alone can change after parsing.
 */
data class Loyalty(


    @SerializedName("descriptionAr")
    val descriptionAr: String?,
    @SerializedName("descriptionFr")
    val descriptionFr: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("idLmCadeau")
    val idLmCadeau: String?,
    @SerializedName("loyaltyPoints")
    val loyaltyPoints: Int?,
    @SerializedName("loyaltyValidity")
    val loyaltyValidity: String?,
    @SerializedName("prefixTitleAr")
    val prefixTitleAr: String?,
    @SerializedName("prefixTitleFr")
    val prefixTitleFr: String?,
    @SerializedName("titleAr")
    val titleAr: String?,
    @SerializedName("titleFr")
    val titleFr: String?,
    @SerializedName("isSelected")
    var isSelected: Boolean?,
    @SerializedName("icon")
    val icon: String?
):Serializable
