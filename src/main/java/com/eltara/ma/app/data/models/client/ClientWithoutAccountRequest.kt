/*
 * Request body that pairs an OTP token with a username; both are required and can be reassigned.
 */
package com.eltara.ma.app.data.models.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ClientWithoutAccountRequest(

    @SerializedName("otpToken")
    var otpToken: String,
    @SerializedName("username")
    var username: String

) : Serializable
