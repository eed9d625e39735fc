package com.eltara.ma.app.data.models.boutique.infoClient

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Property adress uses key "address"; with no serialVersionUID, field changes break older
 * serialized copies.
 */
data class Address (
    @c_2("city")
    var city: String,
    @c_2("address")
    var adress: String,
    @c_2("zipCode")
    var zipCode: String,
    @c_2("region")
    var region: String,
    @c_2("countryCode")
    var countryCode: String,
    @c_2("principal")
    var principal: String,
    @c_2("bilingAdress")
    var bilingAdress: Boolean
) : Serializable
