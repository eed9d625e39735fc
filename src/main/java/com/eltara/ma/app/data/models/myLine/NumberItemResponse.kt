package com.eltara.ma.app.data.models.myLine

import com.eltara.ma.app.data.models.bills.BillsResponse
import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Amounts are Strings and need parsing before arithmetic. Changing mdn or isSelected alters equals
 * and hashCode; customerbill elements must be Serializable.
 */
data class NumberItemResponse(
    @c_2("mdn") var mdn: String? = "",
    @c_2("category") val category: String? = "",
    @c_2("price") val price: String? = "",
    @c_2("fees") val fees: String? = "",
    @c_2("priceHT") val priceHt: String? = "",
    @c_2("feesHT") val feesHt: String? = "",
    @c_2("region") val region: String? = "",
    @c_2("token") val token: String? = "",
    @c_2("totalFees") val totalFees: String? = "",
    @c_2("feesToken") val feesToken: String? = "",
    @c_2("customerbill") val customerbill: List<BillsResponse>? = emptyList(),
    @c_2("isSelected") var isSelected: Boolean = false
) : Serializable
