/*
 * Gson model for an email and first name, both defaulting to empty strings rather than null.
 */
package com.eltara.ma.app.data.models.bills.payment

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Contact(
    @field:SerializedName("email") var email: String? = "",
    @field:SerializedName("firstName") var firstName: String? = ""
):Serializable
