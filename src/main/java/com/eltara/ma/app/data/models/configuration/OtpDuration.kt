/*
 * Holds a duration value read from the JSON key duration, defaulting to 0.
 */
package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OtpDuration(
    @field:SerializedName("duration")
    var duration: Int? = 0
) : Serializable
