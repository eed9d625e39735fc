/*
 * Holds the Etoile33 state read by Gson: a status flag, an expiration date kept as raw text, and a
 * balance with its unit.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.math.BigDecimal

/**
 * balance is a BigDecimal, so Gson keeps the decimal amount without floating-point rounding.
 */
data class Etoile33StateResponse(
    @SerializedName("status") var status: Boolean? = false,
    @SerializedName("expirationDate") val expirationDate: String? = null,
    @SerializedName("balance") val balance: BigDecimal? = BigDecimal(0),
    @SerializedName("unit") val unit: String? = ""
) : Serializable
