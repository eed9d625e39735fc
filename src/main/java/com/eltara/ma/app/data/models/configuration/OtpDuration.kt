package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName as JsonKey
import java.io.Serializable

/**
 * duration is nullable and defaults to 0, not null.
 */
data class OtpDuration(
    @field:JsonKey("duration")
    var duration: Int? = 0
) : Serializable
