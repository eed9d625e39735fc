package com.eltara.ma.app.data.models.esim

import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.math.BigDecimal

/**
 * Model to get ESIM response.
 */
data class ESIMFeesResponse(
    val title: String? = "",
    @SerializedName("fees")
    val fees: BigDecimal? = BigDecimal.ZERO,

    @SerializedName("feesToken")
    val feesToken: String? = ""

) : Serializable
