package com.eltara.ma.app.data.models.assistance.sav

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Constructor defaults are false and an empty token, though both stay nullable.
 */
data class CheckPasswordResponse(
    @c_2("isValid")
    var isValid: Boolean? = false,
    @c_2("token")
    var token: String? = ""
) : Serializable
