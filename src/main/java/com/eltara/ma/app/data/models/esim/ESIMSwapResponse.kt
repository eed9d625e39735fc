/*
 * Holds the eSIM swap reply; Gson fills paymentUrl from the JSON key url.
 */
package com.eltara.ma.app.data.models.esim

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ESIMSwapResponse(
    @field:SerializedName("url")
    var paymentUrl: String? = "",
    @field:SerializedName("refNumber")
    var refNumber: String? = ""
) : Serializable
