package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Both texts are nullable but default to empty strings, not null.
 */
data class MessageVariant(
    @field:JsonKey("ar")
    var ar: String? = "",
    @field:JsonKey("fr")
    var fr: String? = ""
) : Serializable
