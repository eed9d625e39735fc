/*
 * Wraps one value that Gson writes under the JSON key mdn, while Kotlin code reads it as username.
 */
package com.eltara.ma.app.data.models.offer

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import java.io.Serializable

@StabilityInferred(parameters = 0)
data class OfferRequest(

    @SerializedName("mdn")
    var username: String

) : Serializable
