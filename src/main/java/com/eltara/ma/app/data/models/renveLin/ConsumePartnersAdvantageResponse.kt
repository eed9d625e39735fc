package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Both fields default to empty strings, not null, when omitted.
 */
class ConsumePartnersAdvantageResponse(
    @c_2("exchangeCode")
    val exchangeCode: String? = "",
    @c_2("expiryDate")
    val expiryDate: String? = "",

    ) : Serializable
