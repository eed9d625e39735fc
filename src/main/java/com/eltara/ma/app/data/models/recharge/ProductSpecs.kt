package com.eltara.ma.app.data.models.recharge

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Each field is a nullable string defaulting to empty, so readers must handle both.
 */
data class ProductSpecs(
    @c_2("rechargeCode")
    var rechargeCode: String? = "",
    @c_2("rechargeType")
    var rechargeType: String? = "",
    @c_2("validity")
    var validity: String? = "",
    @c_2("productSegment")
    var productSegment: String? = "",
    @c_2("rechargeSubType")
    var rechargeSubType: String? = ""
) : Serializable
