package com.eltara.ma.app.data.models.assistance.sav

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * The token defaults to an empty string when not given to the constructor.
 */
data class VerifyOcrResponse(
    @c_2("token")
    var token: String? = ""
) : Serializable
