package com.eltara.ma.app.data.models.boutique.infoClient

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields default to null, so Contact2() takes no arguments.
 */
data class Contact2(
    @SerializedName("phoneNumber")
    var phoneNumber : String? = null,
    @SerializedName("email")
    var email : String? = null
): Serializable
