/*
 * Serializable model whose fields have no @SerializedName, so Gson would key them by property
 * name, such as mdnNewIcc.
 */
package com.eltara.ma.app.data.models.simSwap

import java.io.Serializable

data class SimSwapRequest(
    var icc: String? = "",
    var identityToken: String? = "",
    var mdn: String? = "",
    var mdnNewIcc: String?= "",
    var otpToken: String? ="",
    var upgrade4G: String? = ""
):Serializable
