/*
 * Holds a status number and the BillsResponse list read from the "historical" JSON key.
 */
package com.eltara.ma.app.data.models.bills

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Result(
    @SerializedName("status")
    val status: Int,
    @SerializedName(value = "historical")
    val historical: List<BillsResponse>
) : Serializable
