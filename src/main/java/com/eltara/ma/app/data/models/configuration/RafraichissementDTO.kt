/*
 * Holds two integer settings, refreshDashboard and redirectTime, read from JSON; each defaults to
 * 0 when the key is absent.
 */
package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RafraichissementDTO(
    @field:SerializedName("refreshDashboard")
    var refreshDashboard: Int? = 0,
    @field:SerializedName("redirectTime")
    var redirectTime: Int? = 0
) : Serializable
