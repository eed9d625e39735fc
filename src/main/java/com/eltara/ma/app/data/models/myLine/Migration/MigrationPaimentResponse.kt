/*
 * Gson model of a migration payment reply holding a payment URL and a reference number.
 */
package com.eltara.ma.app.data.models.myLine.Migration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Only paymentUrl is var, so it can be reassigned after decoding.
 */
data class MigrationPaimentResponse(
    @SerializedName("paymentUrl")
    var paymentUrl: String? = "",

    @SerializedName("refNumber")
    val refNumber: String? = ""


) : Serializable
