/*
 * Holds one billing line, a reference and an amount kept as a string, for Gson and Serializable
 * transfer.
 */
package com.eltara.ma.app.data.models.myLine.changeOffer

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Billing(
    @SerializedName("reference")
    var reference: String? = "",
    @SerializedName("amount")
    var amount: String? = "",
) : Serializable
