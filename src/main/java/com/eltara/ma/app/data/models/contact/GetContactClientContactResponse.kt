/*
 * Gson-mapped contact details (civility, email, first and last name); every field is nullable,
 * defaults to an empty string, and the class is Java-Serializable.
 */
package com.eltara.ma.app.data.models.contact

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetContactClientContactResponse(
    @SerializedName(value = "civility") var civility: String? = "",
    @SerializedName(value = "email") var email: String? = "",
    @SerializedName(value = "firstname") var firstname: String? = "",
    @SerializedName(value = "lastname") var lastname: String? = ""
): Serializable
