package com.eltara.ma.app.data.models.renveLin

import com.google.gson.annotations.SerializedName as c_2

/**
 * Both parameters have no defaults and must be given. Only code may be null.
 */
data class GameEligibilityResponse(
    @c_2("eligible") var eligible: Boolean,
    @c_2("code") var code: String?
)
