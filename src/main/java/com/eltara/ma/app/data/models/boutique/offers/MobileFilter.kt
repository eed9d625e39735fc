/*
 * Maps one filter entry from JSON via Gson; all four fields are nullable, so keys absent from the
 * payload come back as null.
 */
package com.eltara.ma.app.data.models.boutique.offers

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable lets instances pass through Java object serialization.
 */
@StabilityInferred(parameters = 1)
data class  MobileFilter(
    @SerializedName("record_id")
    val recordId: String?,
    @SerializedName("key")
    val key: String?,
    @SerializedName("initialize")
    val initialize: String?,
    @SerializedName("label")
    val label: String?
):Serializable
