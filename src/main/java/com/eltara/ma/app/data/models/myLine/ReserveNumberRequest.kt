/*
 * Gson-mapped, serializable request body for reserving a new number, carrying the current number,
 * new number, OTP token, category, prices, region and tokens.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both mdnNew and newMdn are sent, and only feesToken can be left out when constructing.
 */
data class ReserveNumberRequest(
    @SerializedName("mdn") var mdn: String,
    @Deprecated("Deprecated field") @SerializedName("mdnNew") var mdnNew: String,
    @SerializedName("newMdn") var  newMdn:String,
    @SerializedName("otpToken") var otpToken:String,
    @SerializedName("category")var category:String,
    @SerializedName("priceHT") var priceHt:String,
    @SerializedName("feesHT") var  feesHt:String,
    @SerializedName("region") var  region:String,
    @SerializedName("token") var  token:String,
    @SerializedName("feesToken") var feesToken:String=""
) : Serializable
