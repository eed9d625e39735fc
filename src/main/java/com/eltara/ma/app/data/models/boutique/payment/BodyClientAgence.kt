package com.eltara.ma.app.data.models.boutique.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.eltara.ma.app.data.models.delivery.Delivery
import com.google.gson.annotations.SerializedName as c_2

/**
 * Unlike BodyClient, there is no email or redirectUrls, and delivery is a DeliveryType rather than
 * a Delivery.
 */
@StabilityInferred(parameters = 0)
data class BodyClientAgence(
    @c_2("clientId")
    var clientId: String,
    @c_2("delivery")
    var delivery: Delivery,
    @c_2("shippingAddress")
    var shippingAdress: ShippingAdress
)
