/*
 * Gson-mapped body like BodyClient but without email or redirect URLs, carrying only client id,
 * delivery and shipping address.
 */
package com.eltara.ma.app.data.models.boutique.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.eltara.ma.app.data.models.delivery.Delivery
import com.google.gson.annotations.SerializedName

/**
 * All three properties are required and mutable.
 */
@StabilityInferred(parameters = 0)
data class BodyClientAgence(
    @SerializedName("clientId")
    var clientId: String,
    @SerializedName("delivery")
    var delivery: Delivery,
    @SerializedName("shippingAddress")
    var shippingAdress: ShippingAdress
)
