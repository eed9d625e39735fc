/*
 * Gson request model carrying a subscriber's first name, last name, identity and mdn; every field
 * is nullable and defaults to an empty string.
 */
package com.eltara.ma.app.data.models.simSwap

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckIdentitySimSwapRequest(
    @SerializedName("firstName")
    var firstName: String? = "",
    @SerializedName("identity")
    var identity: String? = "",
    @SerializedName("lastName")
    var lastName: String? = "",
    @SerializedName("mdn")
    var mdn: String? = ""
):Serializable
