/*
 * Wraps a single mdn string under the JSON key mdn.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class RequestAvance(
    @field:SerializedName("mdn")
    val mdn: String,
):Serializable
