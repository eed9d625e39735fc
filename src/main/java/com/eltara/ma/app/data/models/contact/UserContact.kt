/*
 * Gson-mapped pairing of a username, an email and a second username under usernameContact; all
 * nullable, defaulting to empty strings.
 */
package com.eltara.ma.app.data.models.contact

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserContact(
    @SerializedName(value = "username") var username: String? = "",
    @SerializedName(value = "email") var email: String? = "",
    @SerializedName(value = "usernameContact") var usernameContact: String? = ""

): Serializable
