package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * Holds only the mdn, which is non-null and has no default.
 */
data class RequestAvance(
    @field:c_2("mdn")
    val mdn: String,
):Serializable
