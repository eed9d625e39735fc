/*
 * Request body carrying a firebase token, language and username under matching JSON keys, each
 * nullable and defaulting to empty.
 */
package com.eltara.ma.app.data.models.firebaseConfig

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class SaveFirebaseRequest(
    @field:SerializedName("firebaseToken") var firebaseToken: String? = "",
    @field:SerializedName("language") var language: String? = "",
    @field:SerializedName("username") var username: String? = ""
) : Serializable
