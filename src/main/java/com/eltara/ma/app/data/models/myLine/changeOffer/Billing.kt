package com.eltara.ma.app.data.models.myLine.changeOffer

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both fields default to empty strings but stay nullable and mutable.
 */
data class Billing(
    @c_2("reference")
    var reference: String? = "",
    @c_2("amount")
    var amount: String? = "",
) : Serializable
