/*
 * Maps one JSON name/value pair of an offer's generosity list; value defaults to an empty string.
 */
package com.eltara.ma.app.data.models.offers

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Generosity(
    @SerializedName("name")
    val name: String,
    @SerializedName("value")
    val value: String?=""
) : Serializable
