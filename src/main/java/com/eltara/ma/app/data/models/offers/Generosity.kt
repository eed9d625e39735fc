package com.eltara.ma.app.data.models.offers

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * value is nullable even though it defaults to an empty string.
 */
data class Generosity(
    @c_2("name")
    val name: String,
    @c_2("value")
    val value: String?=""
) : Serializable
