/*
 * Holds one raffle as Gson parses it from JSON, with each property bound to the key named in its
 * SerializedName annotation. Most text, image and rules-file fields come as Arabic and French
 * pairs, and the background image also has an English variant. Serializable lets a whole instance
 * go through Java serialization.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable. The first fourteen have no default, so Kotlin callers must pass
 * them, and the rest default to an empty string. Only raffleType is a var.
 */
data class Raffle(
    @SerializedName("ctaAr") val ctaAr: String?,
    @SerializedName("ctaFr") val ctaFr: String?,
    @SerializedName("descriptionAr") val descriptionAr: String?,
    @SerializedName("descriptionFr") val descriptionFr: String?,
    @SerializedName("endDate") val endDate: String?,
    @SerializedName("id") val id: Int?,
    @SerializedName("raffleAnimation") val raffleAnimation: String?,
    @SerializedName("raffleImage") val raffleImage: String?,
    @SerializedName("refreshTime") val refreshTime: Int?,
    @SerializedName("rulesFileAr") val rulesFileAr: String?,
    @SerializedName("rulesFileFr") val rulesFileFr: String?,
    @SerializedName("startDate") val startDate: String?,
    @SerializedName("titleAr") val titleAr: String?,
    @SerializedName("titleFr") val titleFr: String?,
    @SerializedName("raffleType") var raffleType: String? = "",
    @SerializedName("titleImgAr") val titleImgAr: String? = "",
    @SerializedName("titleImgFr") val titleImgFr: String? = "",
    @SerializedName("scratchImage") val scratchImage: String? = "",
    @SerializedName("gameLink") val gameLink: String? = "",
    @SerializedName("ctaIcon") val ctaIcon: String? = "",
    @SerializedName("ctaButtonIcon") val ctaButtonIcon: String? = "",
    @SerializedName("backgroundImgAr") val backgroundImgAr: String? = "",
    @SerializedName("backgroundImgFr") val backgroundImgFr: String? = "",
    @SerializedName("backgroundImgEn") val backgroundImgEn: String? = ""
): Serializable
