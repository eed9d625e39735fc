/*
 * Request body for a SIM swap, using the same six JSON keys as CheckSimRequest.
 */
package com.eltara.ma.app.data.models.assistance

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so with Gson's default settings any field left unset is left out
 * of the JSON.
 */
data class SimSwapRequest(
    @SerializedName("icc")
    var icc: String? = null,
    @SerializedName("identityToken")
    var identityToken: String? = null,
    @SerializedName("mdn")
    var mdn: String? = null,
    @SerializedName("mdnNewIcc")
    var mdnNewIcc: String? = null,
    @SerializedName("otpToken")
    var otpToken: String? = null,
    @SerializedName("upgrade4G")
    var upgrade4G: Boolean? = null
) : Serializable
