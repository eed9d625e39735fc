/*
 * Gson-mapped reply with a message text and a last flag; since every parameter has a default,
 * missing keys keep those defaults.
 */
package com.eltara.ma.app.data.models.otp

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SendOtpResponse(
    @field:SerializedName("message")
    val message: String? = "",

    @field:SerializedName("last")
    val last: Boolean? = false
) : Serializable
