package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both mdnNew and newMdn are sent under separate keys; only feesToken may be omitted at
 * construction.
 */
data class ReserveNumberRequest(
    @c_2("mdn") var mdn: String,
    @Deprecated("Deprecated field") @c_2("mdnNew") var mdnNew: String,
    @c_2("newMdn") var  newMdn:String,
    @c_2("otpToken") var otpToken:String,
    @c_2("category")var category:String,
    @c_2("priceHT") var priceHt:String,
    @c_2("feesHT") var  feesHt:String,
    @c_2("region") var  region:String,
    @c_2("token") var  token:String,
    @c_2("feesToken") var feesToken:String=""
) : Serializable
