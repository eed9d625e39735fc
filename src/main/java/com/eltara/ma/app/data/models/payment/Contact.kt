package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * email is a var, so equality and hashCode change whenever it is reassigned.
 */
data class Contact(
    @field:c_2("email")
    var email: String? = ""
) : Serializable
