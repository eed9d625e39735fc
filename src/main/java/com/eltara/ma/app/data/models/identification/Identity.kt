/*
 * Holds the identity details read from a scanned document. Gson maps each field to its JSON key,
 * and the class is Serializable so instances can go through Java serialization.
 */
package com.eltara.ma.app.data.models.identification

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to an empty string, so a missing key reads as empty, but a JSON null still
 * stores null.
 */
data class Identity(
    @SerializedName("address")
    var address: String? = "",
    @SerializedName("birthDate")
    var birthDate: String? = "",
    @SerializedName("cinId")
    var cinId: String? = "",
    @SerializedName("city")
    var city: String? = "",
    @SerializedName("documentOcrName")
    var documentOcrName: String? = "",
    @SerializedName("firstName")
    var firstName: String? = "",
    @SerializedName("gender")
    var gender: String? = "",
    @SerializedName("lastName")
    var lastName: String? = "",
    @SerializedName("nationality")
    var nationality: String? = "",
    @SerializedName("passportNumber")
    var passportNumber: String? = "",
    @SerializedName("type")
    var type: String? = ""
) : Serializable
