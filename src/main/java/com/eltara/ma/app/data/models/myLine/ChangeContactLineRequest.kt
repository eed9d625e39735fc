package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Change-contact request carrying OTP tokens for both numbers, an ocrToken and a canal.
 * otpTokenCurrentNumber is sent under the JSON key otpTokenOldNumber.
 */
data class ChangeContactLineRequest(

    @SerializedName("otpTokenOldNumber")
    val otpTokenCurrentNumber: String,

    @SerializedName("otpTokenNewNumber")
    val otpTokenNewNumber: String,

    @SerializedName("ocrToken")
    val ocrToken: String,

    @SerializedName("canal")
    val canal: String

) : Serializable
