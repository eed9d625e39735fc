/*
 * Wraps a bills-history reply: a numeric code plus the Result payload under "result".
 */
package com.eltara.ma.app.data.models.bills

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HistoricBillsResponse(
    @SerializedName("code")
    val code: Int,
    @SerializedName("result")
    val result: Result
) : Serializable
