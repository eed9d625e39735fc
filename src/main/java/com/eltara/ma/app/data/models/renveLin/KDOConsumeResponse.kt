/*
 * Holds an exchange code and its expiry date parsed by Gson, both defaulting to empty strings.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class KDOConsumeResponse(
    @SerializedName("expiryDate")
    var expiryDate: String? = "",
    @SerializedName("exchangeCode")
    var exchangeCode: String? = ""
) : Serializable
