package com.eltara.ma.app.data.models.profile

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Both fields are required and non-null, with no defaults to fall back on.
 */
data class Line(
    @c_2("isMain") var isMain: Boolean,
    @c_2("mdn") var mdn: String
) : Serializable
