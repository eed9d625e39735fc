package com.eltara.ma.app.data.models.boutique.infoClient

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields are non-null with no defaults; OcrContact is the nullable form.
 */
data class Contact(
    @SerializedName("phoneNumber")
    var phoneNumber : String,
    @SerializedName("email")
    var email : String
) : Serializable
