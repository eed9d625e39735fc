package com.eltara.ma.app.data.models.esim

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * paymentUrl is mapped from the JSON key "url". Both fields default to "".
 */
data class ESIMSwapResponse(
    @field:JsonName("url")
    var paymentUrl: String? = "",
    @field:JsonName("refNumber")
    var refNumber: String? = ""
) : Serializable
