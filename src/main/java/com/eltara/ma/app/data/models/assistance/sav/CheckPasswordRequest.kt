/*
 * Gson request body carrying an action and a password, both empty strings unless set.
 */
package com.eltara.ma.app.data.models.assistance.sav

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckPasswordRequest(
    @SerializedName("action")
    var action: String? = "",

    @SerializedName("password")
    var password: String? = ""
) : Serializable
