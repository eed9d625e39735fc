/*
 * Wraps a single mdn string under the JSON key mdn.
 */
package com.eltara.ma.app.data.models.offers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OfferRequest(
    @SerializedName("mdn")
    var mdn :String
):Serializable
