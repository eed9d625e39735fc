/*
 * Carries a product's regular and final price from JSON as nullable strings, not numbers.
 */
package com.eltara.ma.app.data.models.recharge

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Pricing(
    @SerializedName("regularPrice")
    var regularPrice: String? = "",
    @SerializedName("finalPrice")
    var finalPrice: String? = ""
) : Serializable
