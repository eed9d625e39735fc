package com.eltara.ma.app.data.models.esim

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Model to get ESIM response.
 */
data class ESIMEligibilityResponse(

    @SerializedName("eligibilityToken")
    val eligibilityToken: String? = ""

) : Serializable
