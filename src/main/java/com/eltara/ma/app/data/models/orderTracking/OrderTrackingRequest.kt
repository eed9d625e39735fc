/*
 * Carries an order id and an identity number under their JSON keys; both are optional and default
 * to null.
 */
package com.eltara.ma.app.data.models.orderTracking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OrderTrackingRequest(
    @SerializedName("orderId")
    val orderId: String? = null,
    @SerializedName("identityNumber")
    val identityNumber: String? = null,
) : Serializable
