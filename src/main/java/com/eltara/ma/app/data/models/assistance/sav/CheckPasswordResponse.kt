/*
 * Gson model of a password check result: a validity flag and a token, defaulting to false and
 * empty.
 */
package com.eltara.ma.app.data.models.assistance.sav

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckPasswordResponse(
    @SerializedName("isValid")
    var isValid: Boolean? = false,
    @SerializedName("token")
    var token: String? = ""
) : Serializable
