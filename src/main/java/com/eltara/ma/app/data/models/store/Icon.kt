/*
 * Wraps a single icon URL, which defaults to an empty string.
 */
package com.eltara.ma.app.data.models.store

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Icon (
    @SerializedName("url"                 ) val url : String? = "",

) : Serializable
