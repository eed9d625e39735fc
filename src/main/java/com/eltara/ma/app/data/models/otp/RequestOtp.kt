/*
 * Request body that asks for an OTP for an action; mdn and receivedChannel default to empty
 * strings when not passed.
 */
package com.eltara.ma.app.data.models.otp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RequestOtp(
    @SerializedName("action") val action: String,
    @SerializedName("mdn") val mdn: String? = "",
    @SerializedName("receivedChannel") val receivedChannel: String? = ""
): Serializable
