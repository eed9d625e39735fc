package com.eltara.ma.app.data.models.boutique.infoClient

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * birthDate is a plain String with no format checked; all fields are non-null.
 */
data class CustommerInfo (
    @c_2("gender")
    var gender: String,
    @c_2("nationality")
    var nationality: String,
    @c_2("legalName")
    var legalName: String,
    @c_2("familyName")
    var familyName: String,
    @c_2("birthDate")
    var birthDate:String,
    @c_2("language")
    var language: String
) : Serializable
