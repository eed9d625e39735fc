/*
 * Login body like LoginRequest with an added OTP token that defaults to null when it is not
 * passed.
 */
package com.eltara.ma.app.data.models.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginRequestV2(

    @SerializedName("username")
    var username: String,

    @SerializedName("password")
    var password: String,

    @SerializedName("otpToken")
    var otpToken: String? = null

) : Serializable
