/*
 * Line category with id, title, description and an image Int, read by Gson and passed around as
 * Serializable.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class CategoriesLigne(
    @SerializedName("id") var id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("description") val description: String?,
    @SerializedName("image") val image: Int?
) : Serializable
