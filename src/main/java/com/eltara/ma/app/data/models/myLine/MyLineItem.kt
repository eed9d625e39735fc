package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName as c_2
import java.io.Serializable

/**
 * Changing isSelected alters equals and hashCode, breaking hashed-collection lookups.
 */
data class MyLineItem (
    @c_2("id") val id: Int?,
    @c_2("title") val title: String?,
    @c_2("image") val image: Int?,
    @c_2("description") val description: String?,
    @c_2("buttonText") val buttonText: String?,
    @c_2("isSelected") var isSelected: Boolean?
) : Serializable
