package com.eltara.ma.app.data.models.boutique.infoClient

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * All fields default to null, so OcrContact() takes no arguments.
 */
data class OcrContact(
    @SerializedName("phoneNumber")
    var phoneNumber : String? = null,
    @SerializedName("email")
    var email : String? = null
): Serializable
