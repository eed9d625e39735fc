/*
 * Gson response whose isEligible flag stays false when the JSON lacks it.
 */
package com.eltara.ma.app.data.models.identification

import com.google.gson.annotations.SerializedName

data class IdentificationEligibilityResponse(
    @SerializedName("isEligible") var isEligible: Boolean = false
)
