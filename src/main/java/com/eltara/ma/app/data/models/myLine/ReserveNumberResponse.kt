/*
 * Gson-mapped, serializable reply to a number reservation.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * mdn is read from the JSON key serviceType, and mdnNew from status.
 */
data class ReserveNumberResponse(
    @SerializedName("serviceType") var mdn: String,
    @SerializedName("status") val mdnNew: String
) : Serializable
