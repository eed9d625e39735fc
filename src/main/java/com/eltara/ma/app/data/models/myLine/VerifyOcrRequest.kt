/*
 * Wraps an OCR token, serialized under the JSON key token rather than ocrToken.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerifyOcrRequest(
    @SerializedName("token") val ocrToken: String
):Serializable
