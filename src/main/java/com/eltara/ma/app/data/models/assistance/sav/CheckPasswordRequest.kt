package com.eltara.ma.app.data.models.assistance.sav

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both fields default to empty strings when not passed to the constructor.
 */
data class CheckPasswordRequest(
    @c_2("action")
    var action: String? = "",

    @c_2("password")
    var password: String? = ""
) : Serializable
