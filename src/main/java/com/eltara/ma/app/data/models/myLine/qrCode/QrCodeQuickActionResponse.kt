package com.eltara.ma.app.data.models.myLine.qrCode

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * qrCode defaults to an empty string but may still be null.
 */
data class QrCodeQuickActionResponse  (
    @c_2("qrCode")
    val qrCode: String? = ""
) : Serializable
