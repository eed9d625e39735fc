/*
 * Gson-mapped, serializable line feature that carries a list of CategoriesLigne instead of
 * drawables.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Each instance starts with an empty ArrayList of categories, but the field is nullable and can
 * still be set to null.
 */
data class LineFeatureteste(
    @SerializedName("id") var id: String? = "",
    @SerializedName("title") var title: String? = "",
    @SerializedName("description") var description: String? = "",
    @SerializedName("action") var action: String? = "",
    @SerializedName("categories") var categories: List<CategoriesLigne>? = ArrayList()
) : Serializable
