/*
 * Carries one balance name with its unit name and Long unit value for Gson.
 */
package com.eltara.ma.app.data.models.balance

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Absent keys default to empty strings and zero.
 */
data class VoiceModelRequest(
    @SerializedName("unitName")
    var unitName: String? = "",
    @SerializedName("unitValue")
    var unitValue: Long? = 0,
    @SerializedName("balanceName")
    var balanceName: String? = "",
) : Serializable
