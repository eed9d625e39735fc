/*
 * Holds a nullable identityToken, the same JSON key that CheckSimRequest sends.
 */
package com.eltara.ma.app.data.models.simSwap

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class CheckIdentitySimSwapResponse(
    @SerializedName("identityToken")
    var identityToken: String? = ""
):Serializable
