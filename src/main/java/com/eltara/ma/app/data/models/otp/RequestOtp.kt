package com.eltara.ma.app.data.models.otp

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * An omitted mdn or receivedChannel becomes an empty string, not null.
 */
data class RequestOtp(
    @c_2("action") val action: String,
    @c_2("mdn") val mdn: String? = "",
    @c_2("receivedChannel") val receivedChannel: String? = ""
): Serializable
