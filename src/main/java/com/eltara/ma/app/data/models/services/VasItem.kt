package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One VAS category with its services, as the VAS configuration call returns them.
 */
data class VasItem(
    @SerializedName("services") val services: List<ServiceItemVas>,
    @SerializedName("category") val category: CategoryVas
) : Serializable
