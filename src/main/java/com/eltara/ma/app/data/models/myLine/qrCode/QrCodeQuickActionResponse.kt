/*
 * Carries one nullable qrCode string, keyed for Gson, defaulting to empty.
 */
package com.eltara.ma.app.data.models.myLine.qrCode

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class QrCodeQuickActionResponse  (
    @SerializedName("qrCode")
    val qrCode: String? = ""
) : Serializable
