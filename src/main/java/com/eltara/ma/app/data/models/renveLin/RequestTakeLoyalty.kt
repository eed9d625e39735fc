/*
 * Request body that Gson serializes, carrying the campaign id, loyalty id and both mdn values
 * under matching JSON keys.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Every field is nullable with no default, so each must be passed explicitly, even as null.
 */
data class RequestTakeLoyalty(
    @SerializedName("idCampaign")
    val idCampaign: String?,
    @SerializedName("idLoyalty")
    val idLoyalty: String?,
    @SerializedName("mdn")
    val mdn: String?,
    @SerializedName("mdnLoyalty")
    val mdnLoyalty: String?
): Serializable
