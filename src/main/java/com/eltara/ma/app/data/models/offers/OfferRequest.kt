package com.eltara.ma.app.data.models.offers

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * mdn is non-null with no default, so callers must always supply it.
 */
data class OfferRequest(
    @c_2("mdn")
    var mdn :String
):Serializable
