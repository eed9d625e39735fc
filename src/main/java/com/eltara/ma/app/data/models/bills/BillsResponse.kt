/*
 * Maps one bill record from JSON with Gson; the bill number is read from either billNo or
 * billNumber, and the amount due is a Double rather than text.
 */
package com.eltara.ma.app.data.models.bills

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class BillsResponse(
    @SerializedName("id")
    val id: Int,
    @SerializedName(value = "billNo", alternate = ["billNumber"])
    val billNo: String,
    @SerializedName("billDate")
    val billDate: String,
    @SerializedName("amountDue")
    val amountDue: Double,
    @SerializedName("billLabel")
    val billLabel: String,
    @SerializedName("paymentDueDate")
    val paymentDueDate: String,
    @SerializedName("paymentExpired")
    val paymentExpired: Boolean
) : Serializable
