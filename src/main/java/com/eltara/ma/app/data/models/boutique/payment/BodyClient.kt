package com.eltara.ma.app.data.models.boutique.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.eltara.ma.app.data.models.delivery.Delivery
import com.eltara.ma.app.data.models.payment.RedirectUrls
import com.google.gson.annotations.SerializedName as c_2

/**
 * All fields are non-null, so every part must exist before construction. The property is spelled
 * shippingAdress but its annotation string is shippingAddress, so renaming one does not change the
 * other.
 */
@StabilityInferred(parameters = 0)
data class BodyClient(
    @c_2("clientId")
    var clientId: String,
    @c_2("email")
    var email: String,
    @c_2("redirectUrls")
    var redirectUrls: RedirectUrls,
    @c_2("delivery")
    var delivery: Delivery,
    @c_2("shippingAddress")
    var shippingAdress: ShippingAdress
)
