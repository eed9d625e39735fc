package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * All four fields are nullable, and Serializable lets whole instances be written out.
 */
data class RequestTakeLoyalty(
    @c_2("idCampaign")
    val idCampaign: String?,
    @c_2("idLoyalty")
    val idLoyalty: String?,
    @c_2("mdn")
    val mdn: String?,
    @c_2("mdnLoyalty")
    val mdnLoyalty: String?
): Serializable
