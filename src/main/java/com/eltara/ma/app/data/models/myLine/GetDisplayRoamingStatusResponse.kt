/*
 * Pairs a service type with its status, both strings parsed by Gson.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Both fields have defaults, so missing keys stay empty.
 */
data class GetDisplayRoamingStatusResponse(
    @SerializedName("serviceType") var serviceType: String? = "",
    @SerializedName("status") var status: String? = ""
) : Serializable
