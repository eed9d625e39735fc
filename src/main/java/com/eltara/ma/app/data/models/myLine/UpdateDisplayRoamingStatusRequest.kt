/*
 * Gson-mapped, serializable request to update a number's roaming display status.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each field is nullable and defaults to an empty string.
 */
data class UpdateDisplayRoamingStatusRequest(
    @SerializedName("mdn") var mdn: String?="",
    @SerializedName("serviceType") var serviceType: String?="",
    @SerializedName("action") var action: String?=""
):Serializable
