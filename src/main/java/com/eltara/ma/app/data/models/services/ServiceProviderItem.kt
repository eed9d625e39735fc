/*
 * Provider name and icon read by Gson, nested in a service's provider list.
 */
package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ServiceProviderItem(
    @SerializedName("name")
    var name: String?,
    @SerializedName("icon")
    var icon: String?
) : Serializable
