package com.eltara.ma.app.data.models.orderTracking

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both fields default to null, so either can be left out.
 */
data class OrderTrackingRequest(
    @c_2("orderId")
    val orderId: String? = null,
    @c_2("identityNumber")
    val identityNumber: String? = null,
) : Serializable
