package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * désigne un objet le contenue des informations relative au offers vas.
 */
data class OfferVas(
    @SerializedName("id") var id: Int?,
    @SerializedName("labelFr") var labelFr: String?,
    @SerializedName("labelAr") var labelAr: String?,
    @SerializedName("code") var code: String?,
    @SerializedName("price") var price: String?,
    @SerializedName("serviceProvider") var serviceProvider: String?,
    @SerializedName("section") var section: String?,
    @SerializedName("language") var language: String?,
    @SerializedName("icon") var icon: String?,
    @SerializedName("isSelected") var isSelected: Boolean?
) : Serializable
