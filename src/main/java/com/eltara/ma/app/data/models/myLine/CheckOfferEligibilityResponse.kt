/*
 * Gson maps an offer eligibility reply, with an optional reason, into this model.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Gson fills isEligible from either the isEligible or the eligible key in the JSON.
 */
data class CheckOfferEligibilityResponse(
    @SerializedName(value = "isEligible", alternate = ["eligible"]) var isEligible: Boolean?,
    @SerializedName("reason") var reason: String?,
) : Serializable
