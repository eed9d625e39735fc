/*
 * Request body that pairs an OTP with its recipient for checking; both fields are required.
 */
package com.eltara.ma.app.data.models.otp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckOTPRequestV2(
    @SerializedName("recipient") val recipient: String,
    @SerializedName("otp") val otp: String
): Serializable
