/*
 * Body Gson serializes to add a line; mdn and otpToken are both required.
 */
package com.eltara.ma.app.data.models.linesManager

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class LineAddRequest(
        @SerializedName("mdn")
        var mdn: String,
        @SerializedName("otpToken")
        var otpToken: String
) : Serializable
