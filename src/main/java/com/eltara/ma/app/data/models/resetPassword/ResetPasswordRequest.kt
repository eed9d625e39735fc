/*
 * Request body pairing a username and its new password with a code, all required strings.
 */
package com.eltara.ma.app.data.models.resetPassword

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResetPasswordRequest(
    @SerializedName("username") val username: String,
    @SerializedName("newPassword") val newPassword: String,
    @SerializedName("code") val code: String
) : Serializable
