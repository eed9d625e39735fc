package com.eltara.ma.app.data.models.services

import com.google.gson.annotations.SerializedName as SerializedField
import java.io.Serializable

/**
 * Unlike the other models, labelFr is non-null, so Kotlin construction needs a label.
 */
data class ServiceType(
    @SerializedField("labelFr")
    var labelFr: String
) : Serializable
