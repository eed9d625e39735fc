/*
 * Holds a postal address that Gson maps field by field from JSON keys of the same names. It is
 * Serializable, so a whole address can go through Java serialization.
 */
package com.eltara.ma.app.data.models.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null. A JSON object missing any key still yields an
 * Address, and Address() builds an empty one to fill in through the var setters.
 */
data class Address(
    @SerializedName("city")
    var city: String? = null,

    @SerializedName("address1")
    var address1: String? = null,

    @SerializedName("address2")
    var address2: String? = null,

    @SerializedName("postalCode")
    var postalCode: String? = null,

    @SerializedName("region")
    var region: String? = null,

    @SerializedName("state")
    var state: String? = null,

    @SerializedName("streetName")
    var streetName: String? = null,

    @SerializedName("buildingNumber")
    var buildingNumber: String? = null,

    @SerializedName("buildingName")
    var buildingName: String? = null,

    @SerializedName("apartmentNumber")
    var apartmentNumber: String? = null,

    @SerializedName("floor")
    var floor: String? = null,
) : Serializable
