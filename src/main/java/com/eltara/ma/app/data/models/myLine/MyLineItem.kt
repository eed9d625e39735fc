/*
 * Gson-mapped, serializable list item with an image id, button text and a selection flag.
 */
package com.eltara.ma.app.data.models.myLine

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * There are no defaults, so callers must pass every argument, and only isSelected is a var that
 * can change later.
 */
data class MyLineItem (
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("image") val image: Int?,
    @SerializedName("description") val description: String?,
    @SerializedName("buttonText") val buttonText: String?,
    @SerializedName("isSelected") var isSelected: Boolean?
) : Serializable
