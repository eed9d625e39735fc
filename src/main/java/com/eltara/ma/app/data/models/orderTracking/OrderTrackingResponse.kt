/*
 * Gson model of a tracking reply; its steps list defaults to empty when the object is built in
 * Kotlin.
 */
package com.eltara.ma.app.data.models.orderTracking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderTrackingResponse(
    @SerializedName("steps")
    val steps: ArrayList<Step>? = arrayListOf()
) : Serializable
