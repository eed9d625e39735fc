/*
 * One entry of a profile's lines list, holding an mdn string and an isMain flag.
 */
package com.eltara.ma.app.data.models.profile

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Line(
    @SerializedName("isMain") var isMain: Boolean,
    @SerializedName("mdn") var mdn: String
) : Serializable
