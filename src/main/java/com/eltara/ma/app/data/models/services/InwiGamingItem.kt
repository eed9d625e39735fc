package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * The iconUrl property is tagged "url", unlike the other fields whose tag matches the name. Titles
 * and descriptions exist only in Arabic and French.
 */
class InwiGamingItem(
    @c_2("background") val background: String,
    @c_2("idGame") val idGame: String,
    @c_2("icon") val icon: String,
    @c_2("url") val iconUrl: String,
    @c_2("titleAr") val titleAr: String,
    @c_2("titleFr") val titleFr: String,
    @c_2("descriptionAr") val descriptionAr: String,
    @c_2("descriptionFr") val descriptionFr: String
) : Serializable
