/*
 * Wraps a service's French type label, read from the labelFr key.
 */
package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServiceType(
    @SerializedName("labelFr")
    var labelFr: String
) : Serializable
