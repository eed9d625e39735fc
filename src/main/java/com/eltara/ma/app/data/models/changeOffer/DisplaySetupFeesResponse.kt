/*
 * Gson-mapped fee response with a numeric fee, a text total, a fee token and a bill list.
 */
package com.eltara.ma.app.data.models.changeOffer

import com.google.gson.annotations.SerializedName
import com.eltara.ma.app.data.models.bills.BillsResponse
import java.io.Serializable

/**
 * fees is a non-null Double while totalFees is a nullable String, and nothing here converts one
 * into the other.
 */
data class DisplaySetupFeesResponse(
    @SerializedName("fees") val fees: Double,
    @SerializedName("mdn") val mdn: String?,
    @SerializedName("totalFees") val totalFees: String?,
    @SerializedName("feesToken") val feesToken: String?,
    @SerializedName("customerbill") val customerbill: List<BillsResponse>
) : Serializable
