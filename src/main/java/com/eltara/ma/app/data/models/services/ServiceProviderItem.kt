package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName as SerializedField
import java.io.Serializable

/**
 * Held in ServiceItemVas.serviceProviders, so it must remain Serializable along with it.
 */
data class ServiceProviderItem(
    @SerializedField("name")
    var name: String?,
    @SerializedField("icon")
    var icon: String?
) : Serializable
