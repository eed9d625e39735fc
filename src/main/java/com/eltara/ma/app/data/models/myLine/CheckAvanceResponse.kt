/*
 * Single-flag response telling whether the advance eligibility check succeeded.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CheckAvanceResponse(
    @SerializedName("isEligible")
    val isEligible: Boolean
) : Serializable
