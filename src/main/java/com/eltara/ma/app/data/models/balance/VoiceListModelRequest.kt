/*
 * Groups voice balance entries with an ignorePrefix flag and lastUpdate text for Gson.
 */
package com.eltara.ma.app.data.models.balance

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Property balanceName is written under the JSON key balances.
 */
data class VoiceListModelRequest(
    @SerializedName("ignorePrefix")
    var ignorePrefix: Boolean? = false,
    @SerializedName("balances")
    var balanceName: List<VoiceModelRequest> = ArrayList(),
    @SerializedName("lastUpdate")
    var lastUpdate: String? = ""
) : Serializable
