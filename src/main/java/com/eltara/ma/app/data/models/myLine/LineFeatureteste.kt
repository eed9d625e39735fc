package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Serializing this fails unless CategoriesLigne and the held list are Serializable.
 */
data class LineFeatureteste(
    @c_2("id") var id: String? = "",
    @c_2("title") var title: String? = "",
    @c_2("description") var description: String? = "",
    @c_2("action") var action: String? = "",
    @c_2("categories") var categories: List<CategoriesLigne>? = ArrayList()
) : Serializable
