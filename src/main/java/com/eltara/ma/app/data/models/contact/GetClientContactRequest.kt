/*
 * Gson-serialized request body holding a nullable OTP token and username, each defaulting to an
 * empty string.
 */
package com.eltara.ma.app.data.models.contact

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetClientContactRequest(
    @SerializedName(value = "otpToken") var otpToken: String? = "",
    @SerializedName(value = "username") var username: String? = ""
): Serializable
