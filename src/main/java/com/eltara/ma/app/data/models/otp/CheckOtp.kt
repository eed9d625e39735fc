package com.eltara.ma.app.data.models.otp

import eg.c_2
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
