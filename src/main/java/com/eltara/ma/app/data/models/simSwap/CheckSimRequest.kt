/*
 * Gson request body that pairs an icc and mdn with an identityToken; upgrade4G is carried as a
 * string rather than a boolean.
 */
package com.eltara.ma.app.data.models.simSwap

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckSimRequest(
    @SerializedName("icc")
    var icc: String? = "",
    @SerializedName("identityToken")
    var identityToken: String? = "",
    @SerializedName("mdn")
    var mdn: String? = "",
    @SerializedName("upgrade4G")
    var upgrade4G: String? = ""
):Serializable
