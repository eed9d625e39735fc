/*
 * Serializable holder for one email address, which defaults to an empty string.
 */
package com.eltara.ma.app.data.models.payment

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Contact(
    @field:SerializedName("email")
    var email: String? = ""
) : Serializable
