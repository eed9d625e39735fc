/*
 * Holds a recharge product's code, type, subtype, validity and segment as nullable strings, read
 * by Gson under the same JSON key names, each defaulting to empty.
 */
package com.eltara.ma.app.data.models.recharge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProductSpecs(
    @SerializedName("rechargeCode")
    var rechargeCode: String? = "",
    @SerializedName("rechargeType")
    var rechargeType: String? = "",
    @SerializedName("validity")
    var validity: String? = "",
    @SerializedName("productSegment")
    var productSegment: String? = "",
    @SerializedName("rechargeSubType")
    var rechargeSubType: String? = ""
) : Serializable
