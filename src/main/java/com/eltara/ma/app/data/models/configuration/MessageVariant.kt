/*
 * Carries one message text in Arabic and French, read from the JSON keys ar and fr.
 */
package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class MessageVariant(
    @field:SerializedName("ar")
    var ar: String? = "",
    @field:SerializedName("fr")
    var fr: String? = ""
) : Serializable
