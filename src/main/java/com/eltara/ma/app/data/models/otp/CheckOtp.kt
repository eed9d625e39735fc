package com.eltara.ma.app.data.models.otp

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Only mdnOtp may be null; mdn and otp must always be supplied.
 */
data class CheckOtp(
    @c_2("mdn")
    val mdn: String,
    @c_2("mdnOtp")
    val mdnOtp: String?,
    @c_2("otp")
    val otp: String
) : Serializable
