/*
 * Gson-mapped game entry with images, a game id, and a title and description in Arabic and French.
 */
package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key url fills iconUrl, and renaming the property keeps that mapping.
 */
class InwiGamingItem(
    @SerializedName("background") val background: String,
    @SerializedName("idGame") val idGame: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("url") val iconUrl: String,
    @SerializedName("titleAr") val titleAr: String,
    @SerializedName("titleFr") val titleFr: String,
    @SerializedName("descriptionAr") val descriptionAr: String,
    @SerializedName("descriptionFr") val descriptionFr: String
) : Serializable
