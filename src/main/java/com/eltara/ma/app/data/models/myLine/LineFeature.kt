/*
 * Gson-mapped, serializable model of one line feature with text fields and separate enabled and
 * disabled drawable ids.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Drawables default to -1 and strings to empty, but every field stays nullable and mutable.
 */
data class LineFeature(
    @SerializedName("id") var id: String? = "",
    @SerializedName("drawable") var drawable: Int? = -1,
    @SerializedName("disabledDrawable") var disabledDrawable: Int? = -1,
    @SerializedName("title") var title: String? = "",
    @SerializedName("description") var description: String? = "",
    @SerializedName("action") var action: String? = ""
) : Serializable
