/*
 * Gson-mapped, Serializable response with a duration string and a Double amount.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AvanceResponse(
    @SerializedName("duration") val duration: String,
    @SerializedName("amount") val amount: Double,
    val list : List<AvanceItem> = listOf(AvanceItem(),AvanceItem(titleFr = "title2"))
):Serializable{
}
