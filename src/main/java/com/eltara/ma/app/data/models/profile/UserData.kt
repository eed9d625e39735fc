package com.eltara.ma.app.data.models.profile

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Every field is non-null with no default, so construction needs all six values.
 */
@StabilityInferred(parameters = 0)
data class UserData(
    @c_2("civility") var civility: String,
    @c_2("email") var email: String,
    @c_2("firstName") var firstName: String,
    @c_2("language") var language: String,
    @c_2("crmId") var crmId: String,
    @c_2("lastName") var lastName: String
): Serializable
