package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * Both strings are nullable but default to empty rather than null.
 */
data class Source(
    @field:JsonKey("source")
    var source: String? = "",
    @field:JsonKey("data")
    var data: String? = ""
) : Serializable
