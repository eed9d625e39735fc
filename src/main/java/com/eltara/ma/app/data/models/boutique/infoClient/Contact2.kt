package com.eltara.ma.app.data.models.boutique.infoClient

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * All fields default to null, so Contact2() takes no arguments.
 */
data class Contact2(
    @c_2("phoneNumber")
    var phoneNumber : String? = null,
    @c_2("email")
    var email : String? = null
): Serializable
