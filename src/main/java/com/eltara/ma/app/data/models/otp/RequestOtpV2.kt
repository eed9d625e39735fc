/*
 * Same shape as RequestOtp, but keyed recipient and channel; both default to empty strings when
 * not passed.
 */
package com.eltara.ma.app.data.models.otp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequestOtpV2(
    @SerializedName("action") val action: String,
    @SerializedName("recipient") val recipient: String? = "",
    @SerializedName("channel") val channel: String? = ""
): Serializable
