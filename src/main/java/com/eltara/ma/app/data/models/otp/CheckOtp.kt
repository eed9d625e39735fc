/*
 * Request body for checking an OTP against an mdn, where only mdnOtp may be null.
 */
package com.eltara.ma.app.data.models.otp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckOtp(
    @SerializedName("mdn")
    val mdn: String,
    @SerializedName("mdnOtp")
    val mdnOtp: String?,
    @SerializedName("otp")
    val otp: String
) : Serializable
