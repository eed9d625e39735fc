package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * visible defaults to true but visitorAccessible to false, so a bare instance is visible yet not
 * visitor-accessible.
 */
data class TabBar(
    @field:JsonKey("labelAr")
    var labelAr: String? = "",
    @field:JsonKey("labelFr")
    var labelFr: String? = "",
    @field:JsonKey("iconActive")
    var iconActive: String? = "",
    @field:JsonKey("actionCode")
    var actionCode: String? = "",
    @field:JsonKey("visible")
    var visible: Boolean? = true,
    @field:JsonKey("visitorAccessible")
    var visitorAccessible: Boolean? = false
) : Serializable
