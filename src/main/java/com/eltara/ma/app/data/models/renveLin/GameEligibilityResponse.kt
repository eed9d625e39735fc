/*
 * Holds a Gson-parsed eligibility answer: a required yes/no flag and an optional code.
 */
package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName

data class GameEligibilityResponse(
    @SerializedName("eligible") var eligible: Boolean,
    @SerializedName("code") var code: String?
)
