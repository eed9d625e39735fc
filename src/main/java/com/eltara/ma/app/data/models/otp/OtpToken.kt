package com.eltara.ma.app.data.models.otp

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both fields are required, and data-class equality compares message and otpToken together.
 */
data class OtpToken(
    @c_2("message")
    val message: String,
    @c_2("otpToken")
    val otpToken: String
) : Serializable
