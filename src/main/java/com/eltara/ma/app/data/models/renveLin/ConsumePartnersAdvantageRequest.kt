/*
 * Request body for consuming a partner advantage, identified by title, type and idLm.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Gson omits the null type by default but still sends empty strings.
 */
class ConsumePartnersAdvantageRequest(
    @SerializedName("title")
    val title: String? = "",
    @SerializedName("type")
    val type: String?=null,
    @SerializedName("idLm")
    val idLm: String? = "",
) : Serializable
