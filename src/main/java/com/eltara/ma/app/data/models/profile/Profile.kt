/*
 * Holds profile fields that Gson maps from same-named keys, plus a list of Line entries. No field
 * has a default, so Kotlin callers must pass all six.
 */
package com.eltara.ma.app.data.models.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Profile(
    @SerializedName("civility") var civility: String,
    @SerializedName("email") var email: String,
    @SerializedName("firstName") var firstName: String,
    @SerializedName("language") var language: String,
    @SerializedName("lastName") var lastName: String,
    @SerializedName("lines") var lines: List<Line>
) : Serializable
