/*
 * Username and password login body, which BiometricCredential stores alongside a biometric type.
 */
package com.eltara.ma.app.data.models.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class LoginRequest(
    @SerializedName("username")
    var username: String,
    @SerializedName("password")
    var password: String
) : Serializable
