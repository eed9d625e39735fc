package com.eltara.ma.app.data.models.otp

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both fields are non-null with no defaults, so each must be supplied.
 */
data class CheckOTPRequestV2(
    @c_2("recipient") val recipient: String,
    @c_2("otp") val otp: String
): Serializable
