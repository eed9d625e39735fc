/*
 * Pairs an mdn with a bill number for Gson, each defaulting to an empty string.
 */
package com.eltara.ma.app.data.models.bills

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetHistoriquePdf(
    @SerializedName(value = "mdn")
    var mdn: String? = "",
    @SerializedName(value = "billNo")
    var billNo: String? = ""
) : Serializable
