/*
 * Carries a client's personal details between JSON, through Gson's SerializedName keys, and Java
 * serialization.
 */
package com.eltara.ma.app.data.models.boutique.infoClient

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All six properties are non-null Strings with no defaults, birthDate included, so none may be
 * left out.
 */
data class CustommerInfo (
    @SerializedName("gender")
    var gender: String,
    @SerializedName("nationality")
    var nationality: String,
    @SerializedName("legalName")
    var legalName: String,
    @SerializedName("familyName")
    var familyName: String,
    @SerializedName("birthDate")
    var birthDate:String,
    @SerializedName("language")
    var language: String
) : Serializable
