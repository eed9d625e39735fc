package com.eltara.ma.app.data.models.boutique.infoClient

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both fields are non-null with no defaults; Contact2 is the nullable form.
 */
data class Contact(
    @c_2("phoneNumber")
    var phoneNumber : String,
    @c_2("email")
    var email : String
) : Serializable
