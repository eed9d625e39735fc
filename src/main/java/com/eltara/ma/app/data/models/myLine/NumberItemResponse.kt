/*
 * Gson-mapped, serializable response for one number offer: mdn, category, region, price and fees
 * with their HT forms, tokens, and the related customer bills.
 */
package com.eltara.ma.app.data.models.myLine

import com.eltara.ma.app.data.models.bills.BillsResponse
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only mdn and isSelected are mutable, and isSelected is non-null with a default of false; the
 * JSON keys priceHT and feesHT map to the properties priceHt and feesHt.
 */
data class NumberItemResponse(
    @SerializedName("mdn") var mdn: String? = "",
    @SerializedName("category") val category: String? = "",
    @SerializedName("price") val price: String? = "",
    @SerializedName("fees") val fees: String? = "",
    @SerializedName("priceHT") val priceHt: String? = "",
    @SerializedName("feesHT") val feesHt: String? = "",
    @SerializedName("region") val region: String? = "",
    @SerializedName("token") val token: String? = "",
    @SerializedName("totalFees") val totalFees: String? = "",
    @SerializedName("feesToken") val feesToken: String? = "",
    @SerializedName("customerbill") val customerbill: List<BillsResponse>? = emptyList(),
    @SerializedName("isSelected") var isSelected: Boolean = false
) : Serializable
