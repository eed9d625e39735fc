package com.eltara.ma.app.data.models.identification

import com.google.gson.annotations.SerializedName as JsonName
import java.io.Serializable

/**
 * Every field is nullable yet defaults to an empty string, so readers must treat both null and ""
 * as missing.
 */
data class Identity(
    @JsonName("address")
    var address: String? = "",
    @JsonName("birthDate")
    var birthDate: String? = "",
    @JsonName("cinId")
    var cinId: String? = "",
    @JsonName("city")
    var city: String? = "",
    @JsonName("documentOcrName")
    var documentOcrName: String? = "",
    @JsonName("firstName")
    var firstName: String? = "",
    @JsonName("gender")
    var gender: String? = "",
    @JsonName("lastName")
    var lastName: String? = "",
    @JsonName("nationality")
    var nationality: String? = "",
    @JsonName("passportNumber")
    var passportNumber: String? = "",
    @JsonName("type")
    var type: String? = ""
) : Serializable
