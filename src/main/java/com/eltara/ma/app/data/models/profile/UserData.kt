/*
 * Carries a user's civility, names, email, language and crmId as a Gson-mapped data class whose
 * JSON keys match the property names, and is Serializable so instances can go through Java
 * serialization.
 */
package com.eltara.ma.app.data.models.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class UserData(
    @SerializedName("civility") var civility: String,
    @SerializedName("email") var email: String,
    @SerializedName("firstName") var firstName: String,
    @SerializedName("language") var language: String,
    @SerializedName("crmId") var crmId: String,
    @SerializedName("lastName") var lastName: String
): Serializable
