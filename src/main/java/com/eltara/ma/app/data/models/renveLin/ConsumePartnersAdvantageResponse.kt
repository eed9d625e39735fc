/*
 * Holds the exchange code and expiry date returned when a partner advantage is consumed.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class ConsumePartnersAdvantageResponse(
    @SerializedName("exchangeCode")
    val exchangeCode: String? = "",
    @SerializedName("expiryDate")
    val expiryDate: String? = "",

    ) : Serializable
