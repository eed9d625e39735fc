package com.eltara.ma.app.data.models.assistance.sav

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * All three fields default to empty strings when not passed to the constructor.
 */
data class UpdateLineStateRequest(
    @c_2("token")
    var token: String? = "",
    @c_2("action")
    var action: String? = "",
    @c_2("newMdnToken")
    var newMdnToken: String? = ""
) : Serializable
