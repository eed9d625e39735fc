/*
 * Gson request body for a line state change, sending a token, an action and a newMdnToken, all
 * empty unless set.
 */
package com.eltara.ma.app.data.models.assistance.sav

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UpdateLineStateRequest(
    @SerializedName("token")
    var token: String? = "",
    @SerializedName("action")
    var action: String? = "",
    @SerializedName("newMdnToken")
    var newMdnToken: String? = ""
) : Serializable
