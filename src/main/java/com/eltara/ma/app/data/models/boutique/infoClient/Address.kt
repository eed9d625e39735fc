/*
 * Carries a client address between JSON, through Gson's SerializedName keys, and Java
 * serialization.
 */
package com.eltara.ma.app.data.models.boutique.infoClient

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All seven properties are non-null with no defaults, and the property adress maps to the JSON key
 * address.
 */
data class Address (
    @SerializedName("city")
    var city: String,
    @SerializedName("address")
    var adress: String,
    @SerializedName("zipCode")
    var zipCode: String,
    @SerializedName("region")
    var region: String,
    @SerializedName("countryCode")
    var countryCode: String,
    @SerializedName("principal")
    var principal: String,
    @SerializedName("bilingAdress")
    var bilingAdress: Boolean
) : Serializable
