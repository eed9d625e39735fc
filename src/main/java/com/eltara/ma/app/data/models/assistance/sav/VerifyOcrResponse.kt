/*
 * Gson model holding a single token string, empty unless the JSON supplies one.
 */
package com.eltara.ma.app.data.models.assistance.sav

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class VerifyOcrResponse(
    @SerializedName("token")
    var token: String? = ""
) : Serializable
