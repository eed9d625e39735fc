/*
 * Token response read from matching JSON keys: access and refresh tokens, their expiry values and
 * the token type.
 */
package com.eltara.ma.app.data.models.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is a non-null val.
 */
data class ClientResponse(
    @SerializedName("accessToken")
    val accessToken: String,
    @SerializedName("expiresIn")
    val expiresIn: Int,
    @SerializedName("refreshExpiresIn")
    val refreshExpiresIn: Int,
    @SerializedName("refreshToken")
    val refreshToken: String,
    @SerializedName("tokenType")
    val tokenType: String
) : Serializable
