package com.eltara.ma.app.data.models.profile

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so an empty Address can be built with no arguments
 * and any part may be absent.
 */
data class Address(
    @c_2("city")
    var city: String? = null,

    @c_2("address1")
    var address1: String? = null,

    @c_2("address2")
    var address2: String? = null,

    @c_2("postalCode")
    var postalCode: String? = null,

    @c_2("region")
    var region: String? = null,

    @c_2("state")
    var state: String? = null,

    @c_2("streetName")
    var streetName: String? = null,

    @c_2("buildingNumber")
    var buildingNumber: String? = null,

    @c_2("buildingName")
    var buildingName: String? = null,

    @c_2("apartmentNumber")
    var apartmentNumber: String? = null,

    @c_2("floor")
    var floor: String? = null,
) : Serializable
