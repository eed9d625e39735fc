package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Both fields default to empty strings but may still be null.
 */
data class KDOConsumeResponse(
    @c_2("expiryDate")
    var expiryDate: String? = "",
    @c_2("exchangeCode")
    var exchangeCode: String? = ""
) : Serializable
