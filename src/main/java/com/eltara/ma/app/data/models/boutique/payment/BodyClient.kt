/*
 * Gson-mapped body that nests RedirectUrls, Delivery and ShippingAdress objects alongside the
 * client id and email.
 */
package com.eltara.ma.app.data.models.boutique.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.eltara.ma.app.data.models.delivery.Delivery
import com.eltara.ma.app.data.models.payment.RedirectUrls
import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null and mutable; the Kotlin name shippingAdress is written under the JSON
 * key shippingAddress.
 */
@StabilityInferred(parameters = 0)
data class BodyClient(
    @SerializedName("clientId")
    var clientId: String,
    @SerializedName("email")
    var email: String,
    @SerializedName("redirectUrls")
    var redirectUrls: RedirectUrls,
    @SerializedName("delivery")
    var delivery: Delivery,
    @SerializedName("shippingAddress")
    var shippingAdress: ShippingAdress
)
