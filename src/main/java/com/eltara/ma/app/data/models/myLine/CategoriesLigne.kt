package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2

import java.io.Serializable

/**
 * id is mutable and part of equals and hashCode, so changing it changes both.
 */
data class CategoriesLigne(
    @c_2("id") var id: Int?,
    @c_2("title") val title: String?,
    @c_2("description") val description: String?,
    @c_2("image") val image: Int?
) : Serializable
