package com.eltara.ma.app.data.models.otp

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * An omitted recipient or channel becomes an empty string, not null.
 */
data class RequestOtpV2(
    @c_2("action") val action: String,
    @c_2("recipient") val recipient: String? = "",
    @c_2("channel") val channel: String? = ""
): Serializable
