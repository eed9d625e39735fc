package com.eltara.ma.app.data.models.firebaseConfig

import com.google.gson.annotations.SerializedName as JsonKey

import java.io.Serializable

/**
 * Every field is nullable but starts as an empty string rather than null.
 */
data class SaveFirebaseRequest(
    @field:JsonKey("firebaseToken") var firebaseToken: String? = "",
    @field:JsonKey("language") var language: String? = "",
    @field:JsonKey("username") var username: String? = ""
) : Serializable
