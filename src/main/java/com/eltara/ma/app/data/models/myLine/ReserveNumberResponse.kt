package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Property mdn is filled from key serviceType, and mdnNew from status.
 */
data class ReserveNumberResponse(
    @c_2("serviceType") var mdn: String,
    @c_2("status") val mdnNew: String
) : Serializable
