package com.eltara.ma.app.data.models.recharge

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Prices are strings, not numbers; each defaults to an empty string.
 */
data class Pricing(
    @c_2("regularPrice")
    var regularPrice: String? = "",
    @c_2("finalPrice")
    var finalPrice: String? = ""
) : Serializable
