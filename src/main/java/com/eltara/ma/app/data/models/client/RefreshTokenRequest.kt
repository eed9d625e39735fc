/*
 * Request body carrying one refresh token under the JSON key refreshToken.
 */
package com.eltara.ma.app.data.models.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RefreshTokenRequest(
    @SerializedName("refreshToken")
    var refreshToken: String? = ""
) : Serializable
