package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as JsonKey

import java.io.Serializable

/**
 * No field has a default, so every argument must be given; isSelected is the only var, so
 * selection can change after construction.
 */
data class Loyalty(


    @JsonKey("descriptionAr")
    val descriptionAr: String?,
    @JsonKey("descriptionFr")
    val descriptionFr: String?,
    @JsonKey("id")
    val id: String?,
    @JsonKey("idLmCadeau")
    val idLmCadeau: String?,
    @JsonKey("loyaltyPoints")
    val loyaltyPoints: Int?,
    @JsonKey("loyaltyValidity")
    val loyaltyValidity: String?,
    @JsonKey("prefixTitleAr")
    val prefixTitleAr: String?,
    @JsonKey("prefixTitleFr")
    val prefixTitleFr: String?,
    @JsonKey("titleAr")
    val titleAr: String?,
    @JsonKey("titleFr")
    val titleFr: String?,
    @JsonKey("isSelected")
    var isSelected: Boolean?,
    @JsonKey("icon")
    val icon: String?
):Serializable
