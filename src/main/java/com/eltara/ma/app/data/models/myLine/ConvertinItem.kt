/*
 * Carries a voice balance and a data balance, each paired with its own unit label, as read by
 * Gson.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The amounts are nullable Longs that default to 0, and the units are separate strings.
 */
data class ConvertinItem(
    @SerializedName("balanceVoice") val balanceVoice: Long? = 0,
    @SerializedName("balanceVoiceUnity") val balanceVoiceUnity: String? = "",
    @SerializedName("balanceData") val balanceData: Long? = 0,
    @SerializedName("balanceDataUnity") val balanceDataUnity: String? = "",
) : Serializable
