/*
 * Serializable Gson model of a customer's family name, legal name and gender, each optional and
 * null by default.
 */
package com.eltara.ma.app.data.models.identification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CustomerInfo(
    @SerializedName("familyName") var familyName: String? = null,
    @SerializedName("legalName") var legalName: String? = null,
    @SerializedName("gender") var gender: String? = null
) : Serializable
