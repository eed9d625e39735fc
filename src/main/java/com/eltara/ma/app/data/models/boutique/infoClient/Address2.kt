package com.eltara.ma.app.data.models.boutique.infoClient

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Holds only city and adress, both non-null; adress uses key "address".
 */
data class Address2(
    @c_2("city")
    var city: String,
    @c_2("address")
    var adress: String
): Serializable
