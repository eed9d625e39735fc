package com.eltara.ma.app.data.models.otp

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Nullable despite the defaults, so a caller may still pass null for either field.
 */
data class SendOtpResponse(
    @field:c_2("message")
    val message: String? = "",

    @field:c_2("last")
    val last: Boolean? = false
) : Serializable
