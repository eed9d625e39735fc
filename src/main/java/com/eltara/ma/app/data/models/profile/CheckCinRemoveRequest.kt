/*
 * Sends username, cin and action under those JSON keys. Its private fields are write-only to
 * Kotlin callers.
 */
package com.eltara.ma.app.data.models.profile

import com.google.gson.annotations.SerializedName

data class CheckCinRemoveRequest(
    @SerializedName("username") private var username: String,
    @SerializedName("cin") private var cin: String,
    @SerializedName("action") private var action: String
)
