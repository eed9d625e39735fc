/*
 * Pairs a source string with a data string, both read from JSON keys of the same names.
 */
package com.eltara.ma.app.data.models.configuration

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Source(
    @field:SerializedName("source")
    var source: String? = "",
    @field:SerializedName("data")
    var data: String? = ""
) : Serializable
