/*
 * Sign-up body carrying the client's names, language, credentials, OTP and Firebase tokens and
 * civility, each under a matching JSON key.
 */
package com.eltara.ma.app.data.models.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only civility may be null, and first name, last name and language cannot be reassigned after
 * construction.
 */
data class ClientRequest(
    @SerializedName("firstName")
    val firstName: String,
    @SerializedName("language")
    val language: String,
    @SerializedName("lastName")
    val lastName: String,
    @SerializedName("password")
    var password: String,
    @SerializedName("username")
    var username: String,
    @SerializedName("otpToken")
    var otpToken: String,
    @SerializedName("firebaseToken")
    var firebaseToken: String,
    @SerializedName("civility")
    var civility: String?
) : Serializable
