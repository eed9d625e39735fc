/*
 * Request whose Kotlin property balanceVoice is written to JSON under the key value.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ActivateConvertinRequest(
        @SerializedName("value") val balanceVoice: Long = 0
): Serializable{
}
