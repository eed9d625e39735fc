package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Properties are nullable despite defaults, so readers must still handle null.
 */
data class LineFeature(
    @c_2("id") var id: String? = "",
    @c_2("drawable") var drawable: Int? = -1,
    @c_2("disabledDrawable") var disabledDrawable: Int? = -1,
    @c_2("title") var title: String? = "",
    @c_2("description") var description: String? = "",
    @c_2("action") var action: String? = ""
) : Serializable
