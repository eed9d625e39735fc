package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * All fields default to empty strings yet also accept null.
 */
data class UpdateDisplayRoamingStatusRequest(
    @c_2("mdn") var mdn: String?="",
    @c_2("serviceType") var serviceType: String?="",
    @c_2("action") var action: String?=""
):Serializable
