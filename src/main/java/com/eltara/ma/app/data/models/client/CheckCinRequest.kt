/*
 * Request body carrying a username, a cin and an action, each sent under its own property name as
 * the JSON key.
 */
package com.eltara.ma.app.data.models.client

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both strings are required, while action may be null and defaults to an empty string.
 */
data class CheckCinRequest(

    @SerializedName("username")
    var username: String,
    @SerializedName("cin")
    var cin: String,
    @SerializedName("action")
    var action: String? = ""

) : Serializable
