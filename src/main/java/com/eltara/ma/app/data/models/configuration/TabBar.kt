/*
 * Describes one tab-bar entry read from JSON: Arabic and French labels, an active icon, an action
 * code and two flags.
 */
package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * When the JSON omits them, visible defaults to true and visitorAccessible to false; both are
 * nullable, so an explicit JSON null still replaces the default.
 */
data class TabBar(
    @field:SerializedName("labelAr")
    var labelAr: String? = "",
    @field:SerializedName("labelFr")
    var labelFr: String? = "",
    @field:SerializedName("iconActive")
    var iconActive: String? = "",
    @field:SerializedName("actionCode")
    var actionCode: String? = "",
    @field:SerializedName("visible")
    var visible: Boolean? = true,
    @field:SerializedName("visitorAccessible")
    var visitorAccessible: Boolean? = false
) : Serializable
