package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * The property otpTokenCurrentNumber is sent under the key "otpTokenOldNumber". Renaming the
 * property leaves the key unchanged.
 */
data class ChangeContactLineRequest(

    @c_2("otpTokenOldNumber")
    val otpTokenCurrentNumber: String,

    @c_2("otpTokenNewNumber")
    val otpTokenNewNumber: String,

    @c_2("ocrToken")
    val ocrToken: String,

    @c_2("canal")
    val canal: String

) : Serializable
