/*
 * Response holding only a message string read from the JSON key message.
 */
package com.eltara.ma.app.data.models.resetPassword

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ResetPasswordResponse(
    @SerializedName("message") val message: String
) : Serializable
