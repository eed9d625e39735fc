package com.eltara.ma.app.data.models.boutique.payment

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as c_2

/**
 * zipCode is a String rather than a number, so leading zeros are kept and no arithmetic applies.
 */
@StabilityInferred(parameters = 0)
data class ShippingAdress(
    @c_2("address")
    var address: String,
    @c_2("zipCode")
    var zipCode: String,
    @c_2("city")
    var city: String
)
