/*
 * Request body for a SIM check: five optional strings plus a 4G upgrade flag.
 */
package com.eltara.ma.app.data.models.assistance

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * By default, icc, mdn, mdnNewIcc and otpToken are empty strings and upgrade4G is true, while
 * identityToken alone starts as null.
 */
data class CheckSimRequest(
    @SerializedName( "icc")
    var icc: String? = "",
    @SerializedName( "identityToken")
    var identityToken: String? = null,
    @SerializedName("mdn")
    var mdn: String? = "",
    @SerializedName( "mdnNewIcc")
    var mdnNewIcc: String? = "",
    @SerializedName("otpToken")
    var otpToken: String? = "",
    @SerializedName("upgrade4G")
    var upgrade4G: Boolean? = true
) : Serializable
