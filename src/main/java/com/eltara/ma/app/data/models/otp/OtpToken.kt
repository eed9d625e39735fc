/*
 * Pairs a message with an otpToken string, both under the same JSON names.
 */
package com.eltara.ma.app.data.models.otp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OtpToken(
    @SerializedName("message")
    val message: String,
    @SerializedName("otpToken")
    val otpToken: String
) : Serializable
